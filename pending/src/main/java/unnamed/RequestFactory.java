/*
 * Four-argument function that casts its untyped arguments to an execution scope, Android context,
 * request options and lifecycle, then builds a RequestHandle; an argument of another type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class RequestFactory implements Invocable4 {

    @Override
    public final Object invoke(Object scope, Object context, Object options, Object lifecycle) {
        ExecutionScope executionScope = (ExecutionScope) scope;
        Context appContext = (Context) context;
        RequestOptions requestOptions = (RequestOptions) options;
        RequestLifecycle requestLifecycle = (RequestLifecycle) lifecycle;
        return new RequestHandle(executionScope, appContext, requestOptions, requestLifecycle);
    }

}
