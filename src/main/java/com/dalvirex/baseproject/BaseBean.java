package com.dalvirex.baseproject;

/**
 * Common JSON envelope: status 200 means success, errstring carries the server's message.
 */
public class BaseBean {
	private int status;
	private String errstring;

	/**
	 * The no-arg constructor and setters let fastjson fill status and errstring from the reply.
	 */
	public BaseBean() {
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getErrstring() {
		return errstring;
	}

	public void setErrstring(String errstring) {
		this.errstring = errstring;
	}
}
