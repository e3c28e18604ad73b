// Stand-in for react-native-image-crop-picker (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.reactnative.ivpusic.imagepicker;

public class PickerPackage extends standin.EmptyReactPackage {
}
