// Stands in for com.airbnb.lottie.compose.LottieAnimationKt for the Java code (see LottieComposeJava, whose
// members it has).
package com.airbnb.lottie.compose;

public class LottieAnimationKt extends LottieComposeJava {
    protected LottieAnimationKt() {
    }
}
