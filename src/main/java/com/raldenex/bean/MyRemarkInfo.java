/*
 * Holds one patient review of a service: ratings for effect, service and technical level, the text
 * content, the reviewer's name, sex, age and photo, an anonymity switch, an experience value and
 * the service id. The ratings stay as String codes. is_ano is an int that defaults to 0 (not
 * anonymous) when unset. toString lists the review and reviewer fields but leaves out is_ano,
 * experience and service_id.
 */
package com.raldenex.bean;

public class MyRemarkInfo {
	/**
	 * The effect codes are not ordered by satisfaction: 3 ranks above 1, and 1 ranks above 2.
	 * Sorting by the code value therefore gives the wrong order, so map each code explicitly.
	 */
	private String effect ; //"effect" : 1  ,//效果  1：满意 2：不满意  3：很满意
	private String service_level ; //"service_level" : 2 ,  //服务态度
	private String technical_level ; //"technical_level" : 4 , //专业技术
	private String content ;// "content"，//内容 
	/**
	 * create_user and name both hold the patient's name in the sample; the class keeps them as
	 * separate fields and never copies one into the other.
	 */
	private String create_user ;// "create_user" : "测试用户", //患者名字
	private String name ;// "name" : "测试用户", //患者名字 
	private String sex;// "sex", //患者性别
	private String age ;//"age", //  患者年纪
	private String photo_path ;//"photo_path", //患者头像
	private int is_ano ;//是否匿名，0不匿名，1匿名
	
	/**
	 * There is no reply key for this field or service_id in these comments, so both stay null
	 * until a caller sets them.
	 */
	private String experience ;//经验知识碎片化（成功经验 －－低；成功经验 －－高）
	private String service_id ;//服务Id
	public String getAge() {
		return age;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_user() {
		return create_user;
	}
	public String getEffect() {
		return effect;
	}
	
	public String getExperience() {
		return experience;
	}
	
	public int getIs_ano() {
		return is_ano;
	}
	
	public String getName() {
		return name;
	}



	public String getPhoto_path() {
		return photo_path;
	}
	public String getService_id() {
		return service_id;
	}
	public String getService_level() {
		return service_level;
	}
	public String getSex() {
		return sex;
	}
	public String getTechnical_level() {
		return technical_level;
	}
	public void setAge(String age) {
		this.age = age;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}
	public void setEffect(String effect) {
		this.effect = effect;
	}
	
	public void setExperience(String experience) {
		this.experience = experience;
	}
	
	public void setIs_ano(int is_ano) {
		this.is_ano = is_ano;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPhoto_path(String photo_path) {
		this.photo_path = photo_path;
	}
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}
	public void setService_level(String service_level) {
		this.service_level = service_level;
	}
	
	public void setSex(String sex) {
		this.sex = sex;
	}
	
	public void setTechnical_level(String technical_level) {
		this.technical_level = technical_level;
	}

	@Override
	public String toString() {
		return "MyRemarkInfo [effect=" + effect
				+ ", service_level=" + service_level + ", technical_level="
				+ technical_level + ", content=" + content + ", create_user="
				+ create_user + ", name=" + name + ", sex=" + sex + ", age="
				+ age + ", photo_path=" + photo_path + "]";
	}
	
	
}
