// Stand-in for react-native-print (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.christopherdro.RNPrint;

public class RNPrintPackage extends standin.EmptyReactPackage {
}
