package com.example.mitra1;

/**
 * One row of a directory list: a name, a place or e-mail, and a phone, as Police_Adapter shows
 * them.
 */
public class ClassVO {
	/**
	 * The fields are package-private, so code in this package can read and set them without the
	 * getters.
	 */
	String name,email,phone;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
