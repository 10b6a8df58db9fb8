// Stand-in for the app's backend, which can't be had: the JSON envelope it answers in.
package stubserver;

/**
 * Mirrors the app's ResponseBody; fields left null are not sent.
 */
final class Reply {
    long errorCode;
    String errorMsg;
    Object retObject;
    Object[] retArray;
    String retString;
    Boolean retBoolean;
    Double retDouble;
    Long retLong;
    Long extraLong1;
    Long extraLong2;
    /** The session token sent back as a cookie, so later calls tell who acts. */
    transient String session;

    static Reply ok() {
        return new Reply();
    }

    static Reply object(Object value) {
        Reply reply = new Reply();
        reply.retObject = value;
        return reply;
    }

    static Reply bool(boolean value) {
        Reply reply = new Reply();
        reply.retBoolean = value;
        return reply;
    }

    static Reply number(long value) {
        Reply reply = new Reply();
        reply.retLong = value;
        return reply;
    }

    static Reply error(long code, String message) {
        Reply reply = new Reply();
        reply.errorCode = code;
        reply.errorMsg = message;
        return reply;
    }
}
