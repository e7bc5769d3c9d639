// Stands in for com.airbnb.lottie.LottieComposition under the obfuscated name
// c6.VFGsL1HFGzQl0udxEw7m, the bottom of its names (see c6.LottieComposition).
package c6;

public class VFGsL1HFGzQl0udxEw7m extends LottieComposition {
    public VFGsL1HFGzQl0udxEw7m(com.airbnb.lottie.LottieComposition composition) {
        super(composition);
    }
}
