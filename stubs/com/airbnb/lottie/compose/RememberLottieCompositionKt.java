// Stands in for com.airbnb.lottie.compose.RememberLottieCompositionKt for the Java code (see LottieComposeJava, whose
// members it has).
package com.airbnb.lottie.compose;

public class RememberLottieCompositionKt extends LottieComposeJava {
    protected RememberLottieCompositionKt() {
    }
}
