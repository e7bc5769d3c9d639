// Stand-in for gRPC's client transport (io.grpc, renamed rpc.Transport): the type the app's
// component provides. Nothing calls a member on it.
package rpc;

public interface Transport {
}
