package rpc;

/**
 * An implementation may alter method or options before handing them to next.
 */
public interface ClientInterceptor {
    /**
     * Intercepts a call on {@link Channel2} and returns the {@link ClientCall} to use,
     * typically one created by the {@code next} channel.
     */
    <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel2 next);
}
