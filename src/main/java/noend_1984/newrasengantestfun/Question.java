/*
 * Holds one quiz question as read from GameDb: the question text, four answer texts each paired
 * with a type string, and four int slots for the user's answers. The constructor fills only the
 * nine text fields, so the user-answer slots start at 0. Every field has a plain getter and
 * setter, and nothing checks or links their values.
 */
package noend_1984.newrasengantestfun;

public class Question {
	private String question;
	private String answer1, type1;
	private String answer2, type2;
	private String answer3, type3;
	private String answer4, type4;
	
	/**
	 * These stay 0 until a setter is called, since the constructor does not set them.
	 */
	private int userAnswer1;
	private int userAnswer2;
	private int userAnswer3;
	private int userAnswer4;
	
	/**
	 * Parameters come in the same order as the columns GameDb.getAllQuestions selects, so the two
	 * must change together; null or empty strings are stored as given.
	 */
	public Question(String question, String answer1, String type1,
			String answer2, String type2, String answer3, String type3,
			String answer4, String type4){
		
		this.question=question;
		this.answer1=answer1;
		this.type1=type1;
		this.answer2=answer2;
		this.type2=type2;
		this.answer3=answer3;
		this.type3=type3;
		this.answer4=answer4;
		this.type4=type4;
		
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public String getType1() {
		return type1;
	}

	public void setType1(String type1) {
		this.type1 = type1;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public String getType2() {
		return type2;
	}

	public void setType2(String type2) {
		this.type2 = type2;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}

	public String getType3() {
		return type3;
	}

	public void setType3(String type3) {
		this.type3 = type3;
	}

	public String getAnswer4() {
		return answer4;
	}

	public void setAnswer4(String answer4) {
		this.answer4 = answer4;
	}

	public String getType4() {
		return type4;
	}

	public void setType4(String type4) {
		this.type4 = type4;
	}

	public int getUserAnswer1() {
		return userAnswer1;
	}

	public void setUserAnswer1(int userAnswer1) {
		this.userAnswer1 = userAnswer1;
	}

	public int getUserAnswer2() {
		return userAnswer2;
	}

	public void setUserAnswer2(int userAnswer2) {
		this.userAnswer2 = userAnswer2;
	}

	public int getUserAnswer3() {
		return userAnswer3;
	}

	public void setUserAnswer3(int userAnswer3) {
		this.userAnswer3 = userAnswer3;
	}

	public int getUserAnswer4() {
		return userAnswer4;
	}

	public void setUserAnswer4(int userAnswer4) {
		this.userAnswer4 = userAnswer4;
	}

}
