/*
 * The five fields are looked up once in the constructor, so the activity's layout must already be
 * set, and the question spinner is filled from SignupOptions.securityQuestions. validate checks
 * the fields top to bottom and stops at the first failure. The request is written only after every
 * check passes, so a failed call leaves it unchanged.
 */
package signup;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;

import java.util.Arrays;

/**
 * The account section of the IRCTC sign-up form: user id, password, and security question and
 * answer. Like the other sections' validators, validate returns the y position of the first invalid
 * field, or -1 once every field is valid and written into the request.
 */
public class PersonalDetailsValidator {

    /**
     * IRCTC user ids are 3 to 35 letters, digits or underscores.
     */
    private static final String USER_ID_PATTERN = "^[A-Za-z0-9_]{3,35}$";

    /**
     * Passwords are 8 to 15 characters with at least one capital, one small letter and one digit.
     */
    private static final String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,15}$";

    public final EditText userNameField;
    public final EditText passwordField;
    public final EditText confirmPasswordField;
    public final MaterialBetterSpinner securityQuestionSpinner;
    public final EditText securityAnswerField;

    public PersonalDetailsValidator(Activity activity) {
        userNameField = activity.findViewById(R.id.userNameIrctcSignupEditText);
        passwordField = activity.findViewById(R.id.passwordIrctcSignupEditText);
        confirmPasswordField = activity.findViewById(R.id.confirmPasswordIrctcSignupEditText);
        securityQuestionSpinner = activity.findViewById(R.id.securityQuestionIrctcSignup);
        securityAnswerField = activity.findViewById(R.id.securityAnswerIrctcSignupEditText);
        securityQuestionSpinner.setAdapter(new ArrayAdapter<>(activity,
                android.R.layout.simple_dropdown_item_1line, SignupOptions.securityQuestions));
    }

    public float validate(IrctcSignupRequest request) {
        String userName = userNameField.getText().toString().trim();
        // The trimmed id must match in full: "my_id9" passes, while "ab" (too short) and "my id"
        // (space) fail.
        if (!userName.matches(USER_ID_PATTERN)) {
            userNameField.setError("User id must be 3 to 35 letters, digits or _");
            userNameField.requestFocus();
            return userNameField.getY();
        }
        // The password is not trimmed, so spaces count toward its length and must also appear in
        // the confirmation.
        String password = passwordField.getText().toString();
        // "Passw0rd" passes, while "password1" fails for having no capital and "Pa1" fails for
        // being too short.
        if (!password.matches(PASSWORD_PATTERN)) {
            passwordField.setError("Use 8 to 15 characters with a capital letter, a small letter and a digit");
            passwordField.requestFocus();
            return passwordField.getY();
        }
        if (!password.equals(confirmPasswordField.getText().toString())) {
            confirmPasswordField.setError("Passwords do not match");
            confirmPasswordField.requestFocus();
            return confirmPasswordField.getY();
        }
        String question = securityQuestionSpinner.getText().toString().trim();
        // Typed text not in the list fails as well, so only an exact listed question is accepted.
        // Unlike the other fields, focus is not moved here.
        if (!Arrays.asList(SignupOptions.securityQuestions).contains(question)) {
            securityQuestionSpinner.setError("Select a security question");
            return securityQuestionSpinner.getY();
        }
        String answer = securityAnswerField.getText().toString().trim();
        if (answer.isEmpty()) {
            securityAnswerField.setError("Answer cannot be empty");
            securityAnswerField.requestFocus();
            return securityAnswerField.getY();
        }
        request.userName = userName;
        request.passWord = password;
        // The confirmation is written from the checked password, which has just been shown to
        // equal it.
        request.cnfPassWord = password;
        request.setSecurityQuestion(question);
        request.securityAns = answer;
        // The preferred language is fixed rather than read from the form.
        request.setPrefLanguage("english");
        return -1;
    }
}
