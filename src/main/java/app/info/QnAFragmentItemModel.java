/*
 * Holds one immutable question-and-answer entry, or an ad slot when isAdType is set, with
 * value-based equality. equals and hashCode both use questionNumber, question, answer and
 * isAdType, so two entries with the same four values are interchangeable in sets and maps.
 */
package app.info;

import kotlin.jvm.internal.Intrinsics;

public final class QnAFragmentItemModel {

    public final Integer questionNumber;
    public final boolean isAdType;
    public final String answer;

    public QnAFragmentItemModel(Integer questionNumber, String question, String answer, boolean isAdType) {
        this.questionNumber = questionNumber;
        this.question = question;
        this.answer = answer;
        this.isAdType = isAdType;
    }

    public final Integer getQuestionNumber() {
        return this.questionNumber;
    }

    public final boolean isAdType() {
        return this.isAdType;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QnAFragmentItemModel)) {
            return false;
        } else {
            QnAFragmentItemModel model = (QnAFragmentItemModel)other;
            // Intrinsics.areEqual compares with equals but treats two nulls as equal, so entries
            // with a null number or text can still match.
            if (!Intrinsics.areEqual(this.questionNumber, model.questionNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.question, model.question)) {
                return false;
            } else if (!Intrinsics.areEqual(this.answer, model.answer)) {
                return false;
            } else {
                return this.isAdType == model.isAdType;
            }
        }
    }

    public int hashCode() {
        int questionNumberHash = this.questionNumber == null ? 0 : this.questionNumber.hashCode();
        // Each null field adds 0. For example, all three references null with isAdType true gives
        // ((0*31+0)*31+0)*31+1 = 1.
        int result = (questionNumberHash * 31 + (this.question == null ? 0 : this.question.hashCode())) * 31
                + (this.answer == null ? 0 : this.answer.hashCode());
        int adTypeHash = this.isAdType ? 1 : 0;

        return result * 31 + adTypeHash;
    }

    public final String getQuestion() {
        return this.question;
    }

    /**
     * The field sits after its getter, but it is still final and is assigned once in the
     * constructor.
     */
    public final String question;


  public String toString() {
        return "QnAFragmentItemModel(questionNumber=" + this.questionNumber + ", question=" + this.question + ", answer=" + this.answer + ", isAdType=" + this.isAdType + ")";
    }
}
