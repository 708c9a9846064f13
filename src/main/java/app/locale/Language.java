/*
 * Supported languages, each with a region code and a language tag; only the tag has a getter. Both
 * Chinese variants share region ZH and differ only by tag.
 */
package app.locale;

public enum Language {
	Chinese_Simplified("ZH","zh-cn"),
	Chinese_Traditional("ZH","zh-hk"),
	English("US","en"),
	Japanese("JP","ja"),
	Korean("KR","ko"),
	Spanish("ES","es"),
	Italian("IT","it"),
	Thai("TH","th"),
	Russian("RU","ru");
	
	private String regionCode;
	private String languageTag;
	
	private Language(String regionCode,String tag){
		this.regionCode = regionCode;
		this.languageTag = tag;
	}
	
	public String getLanguageTag(){
		return this.languageTag;
	}
}
