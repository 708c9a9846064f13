/*
 * Platforms the app may run on, each with a lowercase name and an id from 1 to 3.
 */
package app.locale;

public enum Platform {
	Android("android",1),
	Win32("win32",2),
	Cocos2dx("cocos2dx",3);
	
	private String name;
	private int id;
	
	private Platform(String name,int id){
		this.name = name;
		this.id = id;
	}
}
