/*
 * Passes every call straight to the next channel with the same method and options, changing
 * nothing.
 */
package rpc;

public class NoOpInterceptor implements ClientInterceptor{
    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel2 next) {
        return next.newCall(method, callOptions);
    }
}
