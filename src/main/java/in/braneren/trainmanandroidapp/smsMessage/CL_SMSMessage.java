/*
 * Holds one SMS: its sender, its body and a date kept either as a caller-formatted string or as a
 * number turned into text.
 */
package in.braneren.trainmanandroidapp.smsMessage;

public class CL_SMSMessage {

	public String messageSender;
	public String messageDate;
	public String messageBody;
	public String messageDateLong;

	/**
	 * Leaves messageDateLong null; use getMessageDate with this constructor.
	 */
	public CL_SMSMessage (String a_messageSender, String a_messageDate, String a_messageBody) {
		
		messageBody = a_messageBody; 
		messageDate = a_messageDate;
		messageSender = a_messageSender;
	}

	/**
	 * Leaves messageDate null; the long is stored as its decimal string, e.g. 1500 becomes "1500".
	 */
	public CL_SMSMessage (String a_messageSender, long a_messageDate, String a_messageBody) {

		messageBody = a_messageBody;
		messageDateLong = a_messageDate + "";
		messageSender = a_messageSender;
	}
	
	public String getMessageBody () {
		
		return messageBody;
	}
	
	public String getMessageDate () {
		
		return messageDate;
	}

	public String getMessageDateLong(){
		return messageDateLong;
	}

	public String getMessageSender () {
		
		return messageSender;
	}

	public void setMessageDateLong(String messageDateLong) {
		this.messageDateLong = messageDateLong;
	}
}
