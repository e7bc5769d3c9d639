// Stands in for com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt for the Java code (see LottieComposeJava, whose
// members it has).
package com.airbnb.lottie.compose;

public class AnimateLottieCompositionAsStateKt extends LottieComposeJava {
    protected AnimateLottieCompositionAsStateKt() {
    }
}
