package rpc;

/**
 * Interceptors pass calls through this. Implementations create the ClientCall for a method and its
 * options.
 */
public abstract class Channel2 {
    /**
     * Creates a call for the given method with the given options.
     *
     * @param methodDescriptor the operation to call.
     * @param callOptions options applied to this call.
     */
    public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions);

    /**
     * Returns the authority of the endpoint this channel connects to.
     */
    public abstract String authority();
}
