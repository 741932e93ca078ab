package callbacks;

import c6.b_2;

import java.util.List;

/**
 * Turns the callbacks into a result code and message.
 */
public abstract class ResultCallbackAdapter extends b_2.g_2 {
    @Override
    public void a(int code, String message) {
        // The int code becomes its decimal string, so -4 is delivered as "-4".
        deliverResult(code + "", message);
    }

    @Override
    public void b(String scheme, String query, String message) {
        // The code is the constant prefix followed by the scheme. The query is not passed on.
        deliverResult(s5.b_2.a_2.Q + scheme, message);
    }

    /**
     * These overrides only call the superclass and add no behavior.
     */
    @Override
    public boolean c(b_2 wakeupResult, List<String> urls) {
        return super.c(wakeupResult, urls);
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public boolean e() {
        return super.e();
    }

    @Override
    public void f() {
        super.f();
    }

    /**
     * Maps the error type to a result code.
     * @param type The type of error
     * @param message error messages
     */
    @Override
    public void onError(String type, String message) {
        // Only these two types keep their own code. Every other type, including null, falls
        // through to the last branch.
        if (s5.b_2.a_2.v.equals(type)) {
            deliverResult(s5.b_2.a_2.v, message);
        } else if (s5.b_2.a_2.b0.equals(type)) {
            deliverResult(s5.b_2.a_2.b0, message);
        } else {
            deliverResult(s5.b_2.a_2.u, message);
        }
    }

    @Override
    public void onServerError(String errCode, String errMsg) {
        deliverResult(errCode, errMsg);
    }

    @Override
    public void onSuccess() {
        // Success carries no message, so implementations receive null here.
        deliverResult(s5.b_2.a_2.O, null);
    }

    /**
     * Receives the result.
     *
     * @param code Result code
     * @param message message
     */
    public abstract void deliverResult(String code, String message);

}
