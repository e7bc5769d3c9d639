/*
 * Dagger factory for InputValidator: create returns one shared factory held in Holder, while get
 * and newInstance build a new validator on every call.
 */
package app.onboarding;

public final class InputValidatorFactory implements dagger.internal.Factory<InputValidator> {
    @Override
    public InputValidator get(){
        return newInstance();
    }

    public static InputValidator newInstance(){
        return new InputValidator();
    }

    public static InputValidatorFactory create(){
        return Holder.getInstance();
    }

    public static final class Holder{
        public static final InputValidatorFactory INSTANCE = new InputValidatorFactory();
        public static InputValidatorFactory getInstance(){
            return INSTANCE;
        }
    }
}
