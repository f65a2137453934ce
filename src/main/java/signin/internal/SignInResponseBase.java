package signin.internal;

/**
 * Concrete sign in callbacks that ignore resolve results.
 */
public class SignInResponseBase extends SignInCallbacksStub {
    /**
     * Resolve results are dropped here; subclasses override this to act on them.
     */
    @Override
    public void onResolveResult(ResolveResult result) {
    }
}
