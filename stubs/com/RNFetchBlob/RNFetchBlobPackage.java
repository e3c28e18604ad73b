// Stand-in for rn-fetch-blob (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.RNFetchBlob;

public class RNFetchBlobPackage extends standin.EmptyReactPackage {
}
