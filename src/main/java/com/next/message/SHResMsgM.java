/*
 * Response message holding a result object, response info and a response name; it is Serializable
 * so SHMsgManager can put it into a broadcast Intent.
 */
package com.next.message;

import com.next.net.SHRespinfo;

import java.io.Serializable;

public class SHResMsgM extends SHMsg  implements Serializable {

	private static final long serialVersionUID = -3452683978882835406L;
	private SHRespinfo respinfo;
	private String response;
	private Object result;

	
	public void setResult(Object result) {
		this.result = result;
	}
	
	public Object getResult() {
		return this.result;
	}
	
	public void setRespinfo(SHRespinfo respinfo) {
		this.respinfo = respinfo;
	}

	public SHRespinfo getRespinfo() {
		return this.respinfo;
	}

	public void setResponse(String response) {
		this.response = response;
	}
	
	/**
	 * Returns the response name, which SHMsgManager uses as both the broadcast action and the
	 * extra key.
	 */
	public String getRespose() {
		return this.response ;
	}
}
