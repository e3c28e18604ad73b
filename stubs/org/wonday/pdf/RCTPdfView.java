// Stand-in for react-native-pdf (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package org.wonday.pdf;

public class RCTPdfView extends standin.EmptyReactPackage {
}
