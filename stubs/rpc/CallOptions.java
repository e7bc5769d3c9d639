// Stand-in for gRPC's CallOptions (io.grpc, renamed rpc): the options a call is made with. The
// app's channel and interceptors only pass it along.
package rpc;

public final class CallOptions {
}
