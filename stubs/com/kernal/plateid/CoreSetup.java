// Stand-in for the Kernal plate SDK's settings (Kernal SDK): only the setting this app makes.
package com.kernal.plateid;

import java.io.Serializable;

public class CoreSetup implements Serializable {
    /** false: recognise from the live preview; true: from a taken picture. */
    public boolean takePicMode;
}
