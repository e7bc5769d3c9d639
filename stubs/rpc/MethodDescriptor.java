// Stand-in for gRPC's MethodDescriptor (io.grpc, renamed rpc): the remote method a call is for. The
// app's channel and interceptors only pass it along.
package rpc;

public final class MethodDescriptor<ReqT, RespT> {
}
