/*
 * Holds a server reply: an error code and message, plus one slot for each kind of return value. No
 * code here assigns the fields, so every getter returns whatever was set from outside, or the
 * field default.
 */
package com.zenvano.android.infra.network;

public class ResponseBody {
    /**
     * Only a code of exactly 0 is success; any other value, negatives included, makes isFailure
     * true and isSuccess false.
     */
    private static final long SUCCESS = 0L;

    private String errorMsg;
    /**
     * Defaults to 0 when never set, so an unset code reads as success.
     */
    private long errorCode;
    private Object retObject;
    private Object[] retArray;
    private String retString;
    private boolean retBoolean;
    private double retDouble;
    private byte[] retBlob;
    /**
     * Boxed, unlike retLong, so an absent value reads as null rather than 0.
     */
    private Long extraLong1;
    private long retLong;
    private Long extraLong2;

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Long getExtraLong1() {
        return extraLong1;
    }

    public Long getExtraLong2() {
        return extraLong2;
    }

    public Object[] getRetArray() {
        return retArray;
    }

    public byte[] getRetBlob() {
        return retBlob;
    }

    public boolean getRetBoolean() {
        return retBoolean;
    }

    public double getRetDouble() {
        return retDouble;
    }

    public long getRetLong() {
        return retLong;
    }

    public Object getRetObject() {
        return retObject;
    }

    public String getRetString() {
        return retString;
    }

    public boolean isFailure() {
        return errorCode != SUCCESS;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
