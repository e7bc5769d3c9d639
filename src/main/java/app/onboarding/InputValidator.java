/*
 * Checks onboarding input. A phone number or OTP is valid only at exactly 10 or 6 characters,
 * whatever the characters are, and an email must match Android's built-in address pattern. Null or
 * empty input is rejected.
 */
package app.onboarding;

import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class InputValidator {
    @Inject
    public InputValidator() {}
	
	final public boolean isValidPhone(String input){
		if(input == null || input.length() == 0) { return false;}
		return input.length() == 10;
	}
    final public boolean isValidEmail(String target) {
		if(target == null)return false; 
        if(Intrinsics.areEqual(target, ""))
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
	final public boolean isValidOtp(String target){
		if(target == null || target.length() == 0)return false;
		return target.length() == 6;
	}

}
