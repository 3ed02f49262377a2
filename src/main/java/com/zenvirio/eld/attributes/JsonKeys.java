/*
 * Translates the keys of a JSON object between full field names and short codes using one static
 * table, so payloads can carry compact keys and be restored later. minimizeJsonKey replaces each
 * known key with its code and drops keys the table lacks. reverseJsonKey maps codes back through
 * getKey and keeps unknown keys as they are. Both walk the top-level keys and recurse into values
 * whose text is shaped like a JSON object or an array of objects. Nested results are written back
 * as strings, not as nested JSON. The table is filled once in the static initializer and only read
 * afterward.
 */
package com.zenvirio.eld.attributes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonKeys {
	
	/**
	 * Maps each full key name to its short code. getKey answers reverse lookups by scanning these
	 * values, so a code that two names shared would resolve to whichever entry the scan reached
	 * last.
	 */
	private static final HashMap<String, String> hashMap;
	
	static {
	// Runs once when the class loads; nothing in this class writes the table after this block. The
	// numbering has gaps (no 233, none from 260 to 299, no 309). A few names differ only in
	// spelling or case, such as oSVersion and osversion, and each has its own code.
	hashMap = new HashMap<String, String>();
    hashMap.put("accessoriesName", "1");
    hashMap.put("activeStatus" , "2");
    hashMap.put("activeFlag" , "3");
    hashMap.put("accessoriesList" , "4");
    hashMap.put("appVersion" , "5");
    hashMap.put("amount" , "6");
    hashMap.put("altitude" , "7");
    hashMap.put("accumEngineMiles" , "8");
    hashMap.put("bill" , "9");
    hashMap.put("currentDate" , "10");
    hashMap.put("countryId" , "11");
    hashMap.put("companyId" , "12");
    hashMap.put("companyName" , "13");
    hashMap.put("createdAt" , "14");
    hashMap.put("createdBy" , "15");
    hashMap.put("consignmentIdSeq" , "16");
    hashMap.put("companyFleetList" , "17");
    hashMap.put("code" , "18");
    hashMap.put("courseDegree" , "19");
    hashMap.put("consigmentBl" , "20");
    hashMap.put("comments" , "21");
    hashMap.put("currentTime" , "22");
    hashMap.put("countStat" , "23");
    hashMap.put("choosenDate" , "24");
    hashMap.put("checkSumValue" , "25");
    hashMap.put("certificationDate" , "26");
    hashMap.put("changeDosComments" , "27");
    hashMap.put("driverId" , "28");
    hashMap.put("driverFirstName" , "29");
    hashMap.put("driverLastName" , "30");
    hashMap.put("dayMinBreakHours" , "31");
    hashMap.put("dayMaxDrivingHours" , "32");
    hashMap.put("dayMaxDutyHours" , "33");
    hashMap.put("dayContinuosDutyHours" , "34");
    hashMap.put("dayResetHours" , "35");
    hashMap.put("defectStatus" , "36");
    hashMap.put("dvirDate" , "37");
    hashMap.put("destinationCity" , "38");
    hashMap.put("dateTime" , "39");
    hashMap.put("debugText" , "40");
    hashMap.put("dvirId" , "41");
    hashMap.put("dop" , "42");
    hashMap.put("destination" , "43");
    hashMap.put("driversUserIdList" , "44");
    hashMap.put("dotNoExist" , "45");
    hashMap.put("ddeIndicator" , "46");
    hashMap.put("dos" , "47");
    hashMap.put("exemptStatus" , "48");
    hashMap.put("endDate" , "49");
    hashMap.put("errMsg" , "50");
    hashMap.put("eventDateTime" , "51");
    hashMap.put("eventType" , "52");
    hashMap.put("eventCode" , "53");
    hashMap.put("eventTime" , "54");
    hashMap.put("eventListAvailable" , "55");
    hashMap.put("eventSeqId" , "56");
    hashMap.put("eventComments" , "57");
    hashMap.put("eventDateTimeString" , "58");
    hashMap.put("eventResequenceId" , "59");
    hashMap.put("engineTime" , "60");
    hashMap.put("eventSeqTempId" , "61");
    hashMap.put("engineMiles" , "62");
    hashMap.put("engineSpeed" , "63");
    hashMap.put("engineHours" , "64");
    hashMap.put("eventId" , "65");
    hashMap.put("fleetId" , "66");
    hashMap.put("fleetListAvailable" , "67");
    hashMap.put("firmwareVersion" , "68");
    hashMap.put("FuelTypeList" , "69");
    hashMap.put("fuelType" , "70");
    hashMap.put("fileSizes" , "71");
    hashMap.put("fromDate" , "72");
    hashMap.put("gallonsLitres" , "73");
    hashMap.put("gps_track_id" , "74");
    hashMap.put("gps_user_id" , "75");
    hashMap.put("gps_longitude" , "76");
    hashMap.put("gps_latitude" , "77");
    hashMap.put("gps_vin" , "78");
    hashMap.put("gps_vehicleRPM" , "79");
    hashMap.put("gps_vehicleSpeed" , "80");
    hashMap.put("gps_vehicleMiles" , "81");
    hashMap.put("gps_vehicleHours" , "82");
    hashMap.put("gpsSpeed" , "83");
    hashMap.put("geoLocation" , "84");
    hashMap.put("homeTerminalTimeZoneId" , "85");
    hashMap.put("hosNotificationEmailMandatory" , "86");
    hashMap.put("hosNotificationEmail" , "87");
    hashMap.put("homeTerminalDate" , "88");
    hashMap.put("homeTerminalTime" , "89");
    hashMap.put("historyDates" , "90");
    hashMap.put("homeTerminalString" , "91");
    hashMap.put("id" , "92");
    hashMap.put("ivmrId" , "93");
    hashMap.put("lastPasswordChanged" , "94");
    hashMap.put("loginId" , "95");
    hashMap.put("listAvailable" , "96");
    hashMap.put("latitude" , "97");
    hashMap.put("longitude" , "98");
    hashMap.put("loadNumber" , "99");
    hashMap.put("loadSeqId" , "100");
    hashMap.put("loadDate" , "101");
    hashMap.put("loadId" , "102");
    hashMap.put("loadOdometerReading" , "103");
    hashMap.put("locDesc" , "104");
    hashMap.put("loadType" , "105");
    hashMap.put("logEditType" , "106");
    hashMap.put("locationDescription" , "107");
    hashMap.put("logDate" , "108");
    hashMap.put("loadSheet" , "109");
    hashMap.put("mobileMake" , "110");
    hashMap.put("modifiedAt" , "111");
    hashMap.put("modifiedBy" , "112");
    hashMap.put("mobileModel" , "113");
    hashMap.put("malFuncIndicator" , "114");
    hashMap.put("malFunctionDiagnoseStat" , "115");
    hashMap.put("modelnmake" , "116");
    hashMap.put("malFuncDesc" , "117");
    hashMap.put("numStat" , "118");
    hashMap.put("odometerReading" , "119");
    hashMap.put("originCity" , "120");
    hashMap.put("osversion" , "121");
    hashMap.put("password" , "122");
    hashMap.put("plateNo" , "123");
    hashMap.put("pendingDates" , "124");
    hashMap.put("quantity" , "125");
    hashMap.put("ruleDesc" , "126");
    hashMap.put("ruleId" , "127");
    hashMap.put("remarks" , "128");
    hashMap.put("recordOriginStatus" , "129");
    hashMap.put("recordStatus" , "130");
    hashMap.put("recordOrigin" , "131");
    hashMap.put("specialCategories" , "132");
    hashMap.put("stateListAvailable" , "133");
    hashMap.put("stateList" , "134");
    hashMap.put("stateName" , "135");
    hashMap.put("stateCode" , "136");
    hashMap.put("source" , "137");
    hashMap.put("startDate" , "138");
    hashMap.put("status" , "139");
    hashMap.put("ssid" , "140");
    hashMap.put("shippingNumber" , "141");
    hashMap.put("syncStatus" , "142");
    hashMap.put("saveStatus" , "143");
    hashMap.put("timeZone" , "144");
    hashMap.put("timeZoneName" , "145");
    hashMap.put("truckNo" , "146");
    hashMap.put("trailerNo" , "147");
    hashMap.put("trailerNumber" , "148");
    hashMap.put("tripStartDate" , "149");
    hashMap.put("tripEndDate" , "150");
    hashMap.put("trailerType" , "151");
    hashMap.put("tripNo" , "152");
    hashMap.put("trackTime" , "153");
    hashMap.put("timeZoneId" , "154");
    hashMap.put("tripDistance" , "155");
    hashMap.put("tripHours" , "156");
    hashMap.put("toDate" , "157");
    hashMap.put("tabStatus" , "158");
    hashMap.put("travelTime" , "159");
    hashMap.put("type" , "160");
    hashMap.put("userName" , "161");
    hashMap.put("userLocation" , "162");
    hashMap.put("userIp" , "163");
    hashMap.put("userId" , "164");
    hashMap.put("unitOfMeasurement" , "165");
    hashMap.put("usageType" , "166");
    hashMap.put("utcDate" , "167");
    hashMap.put("utcTime" , "168");
    hashMap.put("userEventInfoList" , "169");
    hashMap.put("distanceCordinates" , "170");
    hashMap.put("user" , "171");
    hashMap.put("vehicleTrackingDuration" , "172");
    hashMap.put("vehicleType" , "173");
    hashMap.put("vin" , "174");
    hashMap.put("voltage" , "175");
    hashMap.put("vehicleMiles" , "176");
    hashMap.put("vehicleHours" , "177");
    hashMap.put("weekDays" , "178");
    hashMap.put("weekResetHours" , "179");
    hashMap.put("weekMaxDutyHours" , "180");
    hashMap.put("weight", "181");
    hashMap.put("error", "182");
    hashMap.put("OAuthtoken", "183");
    hashMap.put("update", "184");
    hashMap.put("fileNames", "185");
    hashMap.put("currentVersion", "186");
    hashMap.put("preTripPostTripMandatory", "187");
    hashMap.put("companyAddress", "188");
    hashMap.put("eventLog", "189");
    hashMap.put("dutyHours", "190");
    hashMap.put("onDutyTotalMin", "191");
    hashMap.put("offDutyTotalMin", "192");
    hashMap.put("onDutyNotDrivingTotalMin", "193");
    hashMap.put("sleeperBirthTotalMin", "194");
    hashMap.put("eventAvailable", "195");
    hashMap.put("currentDay", "196");
    hashMap.put("dvirLog", "197");
    hashMap.put("driverSignature", "198");
    hashMap.put("tripType", "199");
    hashMap.put("driverListAvailable","200");
    hashMap.put("driverList", "201");
    hashMap.put("seqNo", "202");
    hashMap.put("acessoriesSize", "203");
    hashMap.put("dvirSavedId", "204");
    hashMap.put("debugId", "205");
    hashMap.put("company_id","206");
    hashMap.put("accumEngineHours", "207");
    hashMap.put("eventDate", "208");
    hashMap.put("onDutyNotDrivingTotal", "209");
    hashMap.put("totalHours", "210");
    hashMap.put("sleeperBirthTotal", "211");
    hashMap.put("offDutyTotal","212");
    hashMap.put("onDutyTotal","213");
    hashMap.put("versionNumber", "214");
    hashMap.put("licenseNumber", "215");
    hashMap.put("expiredDate","216");
    hashMap.put("confirmPassword", "217");
    hashMap.put("passwordStatus", "218");
    hashMap.put("driverStatus","219");
    hashMap.put("submissionType","220");
    hashMap.put("logoutStatus","221");
    hashMap.put("exceptContinuousHours","222");
    hashMap.put("isAgricultural", "223");
    hashMap.put("baseLat", "224");
    hashMap.put("baseLong", "225");
    hashMap.put("odndHours", "226");
    hashMap.put("adverseDrivingHours", "227");
    hashMap.put("drivingRadius", "228");
    hashMap.put("sameDayReturn", "229");
    hashMap.put("expDrivingAllowedDays", "230");
    hashMap.put("expDrivingHours", "231");
    hashMap.put("weekMidContinuousHours", "232");
    hashMap.put("ruleMaxDutyTimeFromDayStart", "234");
    hashMap.put("ruleTwoDaysMaxDutyHours", "235");
    hashMap.put("ruleTwoDaysMinOffDutyHours", "236");
    hashMap.put("weekMinBreakHoursForContinuousHours", "237");
    hashMap.put("continuousDutyDays", "238");
    hashMap.put("continuousDutyDaysBreak", "239");
    hashMap.put("oSVersion","240");
    hashMap.put("ruleListAvailable","241");
    hashMap.put("ruleDetails","242");
    hashMap.put("excemptDistance", "243");
    hashMap.put("licenseState","244");
    hashMap.put("dotNumber", "245");
    hashMap.put("accessoriesSize", "246");
    hashMap.put("locationAddress", "247");
    hashMap.put("trailerSerialNumber", "248");
    hashMap.put("driverRule", "249");
    hashMap.put("ruleIdCanada", "250");
    hashMap.put("unitOfMeasure", "251");
    hashMap.put("sourceState", "252");
    hashMap.put("destinationState", "253");
    hashMap.put("pickupTime", "254");
    hashMap.put("dropTime", "255");
    hashMap.put("destinationCountry", "256");
    hashMap.put("sourceCountry", "257");
    hashMap.put("consignmentList", "258");
    hashMap.put("blNumber", "259");
    hashMap.put("shippersReference","300");
    hashMap.put("weightType","301");
    hashMap.put("tempId","302");
    hashMap.put("consigneeCountry","304");
    hashMap.put("consignee","303");
    hashMap.put("comId","305");
    hashMap.put("blDate","306");
    hashMap.put("description","307");
    hashMap.put("pkgType","308");
    hashMap.put("deliveryNotes","310");
    hashMap.put("poNumber","311");
    hashMap.put("address","312");
    hashMap.put("consigneeState","313");
    hashMap.put("consigneeZipCode","314");
    hashMap.put("consigneeCity","315");
    hashMap.put("consignmentOdometerReading","316");
    hashMap.put("shipperName","317");
    hashMap.put("shipperAddress","318");
    hashMap.put("shipperCity","319");
    hashMap.put("shipperZipCode","320");
    hashMap.put("shipperId","321");
    hashMap.put("shipperState","322");
    hashMap.put("shipperCountry","323");
    hashMap.put("consigneeAddress","324");
    hashMap.put("trailerAccessories","325");
    hashMap.put("trailerSealNumber","326");
    hashMap.put("yardAddress","327");
    hashMap.put("yardLat","328");
    hashMap.put("yardLong","329");
    hashMap.put("photoPath","330");
    hashMap.put("lastModified","331");
    hashMap.put("consignmentListSize","332");
    hashMap.put("email","333");
    hashMap.put("accessory","334");
    hashMap.put("inspectionId","335");
    hashMap.put("inspectionDescription","336");
    hashMap.put("inspectionType","337");
    hashMap.put("accessoryList","338");
    hashMap.put("inspectionPoints","339");
    hashMap.put("pickupDate","340");
    hashMap.put("dropDate","341");
    hashMap.put("consignmentBl","342");
    hashMap.put("tpat","343");
    hashMap.put("tpatAccessories","344");
    hashMap.put("shipperListAvailable","345");
    hashMap.put("shipperList","346");
    hashMap.put("deviceType","347");
    // The last three names map to letter codes instead of numbers, but both translation methods
    // treat them exactly like the numeric ones.
    hashMap.put("extras","a");
    hashMap.put("localMessage","b");
    hashMap.put("fmcsaMessage","c");
	}
	/**
	 * Builds a new object keyed by the short codes of jobj's keys and only reads jobj. A key with
	 * no table entry is left out entirely, so {"driverId":"D1","foo":5} becomes {"28":"D1"}.
	 * String values shaped like JSON objects or arrays are minimized recursively before being
	 * stored.
	 */
	public static JSONObject minimizeJsonKey(JSONObject jobj)
	{
		
		JSONObject jsonObject = new JSONObject();
		// Only top-level keys are iterated here; deeper levels are reached through the recursive
		// calls below.
		Iterator<String> nameItr = jobj.keys();
		while(nameItr.hasNext())
		{
			String key = nameItr.next();
			try {

				// A value counts as an array only when its first character is '[' and its last is
				// ']', so text such as "[PTI] done" is a plain value. A value with a leading space
				// is not treated as one even though the length test uses the trimmed string.
				if(jobj.getString(key).trim().length()>0 && jobj.getString(key).charAt(0) == '[' && jobj.getString(key).endsWith("]")){
					JSONArray jArray = new JSONArray(jobj.getString(key));
					JSONArray jArray1 = new JSONArray();
					for(int i =0 ; i<jArray.length(); i++){
						
						String s = jArray.getString(i);
						// Elements wrapped in braces are parsed as objects and minimized
						// recursively. Other elements (text, a nested array) are copied unchanged.
						// The result is stored as a string, not as a nested object.
						if(s.startsWith("{") && s.endsWith("}")){
							// The recursion drops unknown keys inside each element object too, so
							// an element {"eventId":"7","x":1} becomes the string {"65":"7"}.
							jArray1.put(minimizeJsonKey(new JSONObject(s)).toString());
						}
						else{
							jArray1.put(s);
						}
					}
					// The array is converted before this check, so for a key outside the table the
					// converted array is simply discarded.
					if(hashMap.containsKey(key))
					{
					jsonObject.put(hashMap.get(key), jArray1.toString());
					}
				}
				else if(jobj.getString(key).trim().length()>0 && jobj.getString(key).charAt(0) == '{' && jobj.getString(key).endsWith("}"))
				{
					// The nested object is minimized and then stored as its string form. A value
					// {"userId":"u"} under "user" therefore ends up under "171" as the text
					// {"164":"u"}.
					JSONObject jsonObject1 = minimizeJsonKey(new JSONObject(jobj.getString(key)));
					if(hashMap.containsKey(key))
					{
						jsonObject.put(hashMap.get(key), jsonObject1.toString());
					}
				}
				else
				{
					if(hashMap.containsKey(key)){
					// jobj.get keeps the value's original type, so numbers and booleans pass
					// through unchanged. Empty and blank strings also land here because the shape
					// tests first require a non-empty trimmed string.
					jsonObject.put(hashMap.get(key), jobj.get(key));
					}
				}
			
			} catch (JSONException e) {
				// A value that only looks like an array or object, such as "{PTI}", is no nested
				// JSON: it is kept as a plain value.
				System.out.println(key+" -- KEY ERROR" +"   minimizeJsonKey");
				e.printStackTrace();
				// Same rule as the normal path: a key outside the table is still dropped, even
				// when its value failed to parse.
				if(hashMap.containsKey(key)){
					try {
						// The inner catch swallows a failure of this fallback put, so one bad key
						// does not stop the remaining keys from being copied.
						jsonObject.put(hashMap.get(key), jobj.get(key));
					} catch (JSONException ignored) {
					}
				}
			}
		}

		// Empty when none of jobj's keys are in the table.
		return jsonObject;
	}
	
	/**
	 * Inverse of minimizeJsonKey. Each short code is replaced by its full name through getKey, and
	 * any key that is not a known code is kept unchanged, so {"28":"D1","zz":1} becomes
	 * {"driverId":"D1","zz":1}. Nested objects and object elements of arrays are restored
	 * recursively and stored as strings, matching how minimizeJsonKey wrote them.
	 */
	public static JSONObject reverseJsonKey(JSONObject jobj)
	{
		
		JSONObject jsonObject = new JSONObject();

		// A wrapper whose "nameValuePairs" member holds the real object as text is unwrapped
		// first. If that text cannot be read or parsed, the trace is printed and the wrapper
		// itself is translated, with its nameValuePairs key kept as an unknown key.
		if(jobj.has("nameValuePairs")){
			try {

				// Reassigning the parameter only changes the local reference; the caller's object
				// is left as it was.
				jobj = new JSONObject(jobj.getString("nameValuePairs"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		Iterator<String> nameItr = jobj.keys();
		while(nameItr.hasNext())
		{
			String key = nameItr.next();
			try {

				if(jobj.getString(key).trim().length()>0 && jobj.getString(key).charAt(0) == '[' && jobj.getString(key).endsWith("]")){
					JSONArray jArray = new JSONArray(jobj.getString(key));
					JSONArray jArray1 = new JSONArray();
					for(int i =0 ; i<jArray.length(); i++){
						
						String s = jArray.getString(i);
						if(s.startsWith("{") && s.endsWith("}")){
							// jArray.getString(i) yields the same string as s. Elements that are
							// not brace-wrapped objects are copied unchanged by the else branch.
							jArray1.put(reverseJsonKey(new JSONObject(jArray.getString(i))).toString());
						}
						else{
							jArray1.put(s);
						}
					}
					// getKey returns null for an unknown code, and HashMap.containsKey(null) is
					// false because the table holds no null key, so control falls to the else
					// branch and the original key is kept.
					if(hashMap.containsKey(getKey(key)))
					{
					// getKey scans the whole table and runs twice per key on this path, once for
					// the test and once for the put.
					jsonObject.put(getKey(key), jArray1.toString());
					}
					else{
						jsonObject.put(key, jArray1.toString());
					}
				}
				else if(jobj.getString(key).trim().length()>0 && jobj.getString(key).charAt(0) == '{' && jobj.getString(key).endsWith("}"))
				{
					// Unknown keys inside the nested object survive as well, because the recursive
					// call applies the same keep-unknown rule.
					JSONObject jsonObject1 = reverseJsonKey(new JSONObject(jobj.getString(key)));
					if(hashMap.containsKey(getKey(key)))
					{
						jsonObject.put(getKey(key), jsonObject1.toString());
					}
					else{
						jsonObject.put(key, jsonObject1.toString());
					}
				}
				else
				{
					// Plain values keep their original type through jobj.get, just as in
					// minimizeJsonKey.
					if(hashMap.containsKey(getKey(key))){
					jsonObject.put(getKey(key), jobj.get(key));
					}
					else{
						jsonObject.put(key, jobj.get(key));
					}
				}
			
			} catch (JSONException e) {
				// A value that only looks like an array or object is kept as a plain value.
				System.out.println(key + "-------error:" +e.toString());
				try {
					// The fallback mirrors the main path: known codes are renamed and anything
					// else keeps its key. Unlike minimizeJsonKey, no key is lost here.
					jsonObject.put(hashMap.containsKey(getKey(key)) ? getKey(key) : key, jobj.get(key));
				} catch (JSONException ignored) {
				}
			}

				
		}
		
		return jsonObject;
	}
	// Looks up the full key name for a short key; null if none matches.
	static String getKey(String value) {
		  String key=null;
		  // Linear scan of every entry with no early exit, so each lookup costs a pass over the
		  // whole table, and a later matching entry overwrites an earlier one.
		  for (Map.Entry<String, String> entry : hashMap.entrySet()) {
		    // value must not be null, since equals is called on it. The comparison is exact and
		    // case-sensitive, so "A" does not match "a".
		    if(value.equals(entry.getValue())) {
		    	key= String.valueOf(entry.getKey());
		    }
		  }
		  return key;
		}
}
