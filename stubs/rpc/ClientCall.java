// Stand-in for gRPC's ClientCall (io.grpc, renamed rpc): one call on a channel. The app's channel
// and interceptors only pass it along.
package rpc;

public abstract class ClientCall<ReqT, RespT> {
}
