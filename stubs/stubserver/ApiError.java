// Stand-in for the app's backend, which can't be had: a handler's refusal of bad input.
package stubserver;

/**
 * Thrown by a handler; the server answers errorCode 1 with this message.
 */
final class ApiError extends RuntimeException {

    ApiError(String message) {
        super(message);
    }
}
