/*
 * Holds app-wide state and constants. It keeps a static XMPP connection that
 * MobileRechargeActivity creates, replaces and clears, and the preference keys under which the
 * user id, the password and the remember flag are saved. It also keeps plan and offer URL
 * templates with angle-bracket placeholders. arrayToString joins the non-empty entries of an array
 * with commas.
 */
package com.veltaria.mmoney;

import org.jivesoftware.smack.XMPPConnection;

public class AppUtils {

	/**
	 * Shared between the UI thread and the sign-in worker thread. It is null until the first
	 * sign-in, and it is set back to null when connect fails.
	 */
	public static XMPPConnection connection;
	
	public static String GTALK_ID ="support@xmpp.chat.example"; 
	public static final String GTALK_USERID_PREFERENCE1="gtalkuser";
	public static final String GTALK_PASSWORD_PREFERENCE1="gtalkpass";
	public static final String RECHARGE_NUMBER_PREFERENCE="rechargenumber";
	public static final String REMEMBER_PREFERENCE="remmeprefrence";
	
	public static final String SIMPLE_PLAN_URL="http://plans.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>"; 
	public static final String ROFFER_URL="http://plans.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";

	public static final String DTH_PLANSIMPLE_URL="http://plans.example/MPLAN/Services/API.asmx/DTH?Url=apikey=YOUR_API_KEY%7Coperator=<optr>"; 
	public static final String DTH_PLANCHANNEL_URL="http://plans.example/MPLAN/Services/API.asmx/DTHPLANS?Url=apikey=YOUR_API_KEY%7Coperator=<optr>"; 
	public static final String DTH_ROFFER_URL="http://plans.example/MPLAN/Services/API.asmx/DTH_ROffer?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";
	public static final String DTH_INFO_URL="http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";

	
	
	/**
	 * Null and empty entries are skipped, so {"a", null, "b"} gives "a,b". Every kept entry after
	 * index 0 gets a leading comma, so {"", "b"} gives ",b". A null array throws
	 * NullPointerException.
	 */
	public static String arrayToString(String[] data) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i == 0) {
				if (data[i] != null && !data[i].equals("")) {
					sb.append(data[i]);
				}
			} else {
				if (data[i] != null && !data[i].equals("")) {
					sb.append("," + data[i]);
				}
			}
		}
		return sb.toString();
	}

}
