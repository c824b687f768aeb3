/*
 * Request message carrying a target name and string arguments, which it serializes to UTF-8 JSON
 * for sending; an optional listener can be attached to hear the outcome.
 */
package com.next.message;

import com.next.intf.IMsgListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class SHMsgM extends SHMsg {

	private String target;
	private Hashtable<String, String> args = new Hashtable<String, String>();
	private IMsgListener delegate;

	public IMsgListener getDelegate() {
		return delegate;
	}

	public void setDelegate(IMsgListener delegate) {
		this.delegate = delegate;
	}

	public Hashtable<String, String> getArgs() {
		return args;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public byte[] getData() {
		// For target "login" and args {user=a}, this yields
		// {"target":"login","id":<guid>,"args":{"user":"a"}}; any exception falls back to the
		// empty base payload.
		byte[] d;
		try {
			JSONObject json = new JSONObject();
			json.put("target", target);
			json.put("id", getGuid());

			JSONObject jsData = new JSONObject();
			for (String arg : args.keySet()) {
				jsData.put(arg, args.get(arg));
			}
			json.put("args", jsData);

			d = json.toString().getBytes("utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			d = super.getData();
		}
		return d;
	}
	

}
