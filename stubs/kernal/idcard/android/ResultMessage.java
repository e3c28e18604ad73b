// Stand-in for the Kernal ID-card SDK's result (Kernal SDK): field names and their recognised values.
package kernal.idcard.android;

import java.io.Serializable;

public class ResultMessage implements Serializable {
    public String[] GetFieldName;
    public String[] GetRecogResult;
}
