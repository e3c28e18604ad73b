// Stand-in for react-native-picker (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.beefe.picker;

public class PickerViewPackage extends standin.EmptyReactPackage {
}
