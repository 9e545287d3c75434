/*
 * Small string helpers for number checks, display names, repetition, trimming and splitting text
 * into numbers.
 */
package kd.mmc.om.common.utils;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OMStringUtil {
	/**
	 * 校验输入字符串是否为数字，空串或非数字值均不是数字，为null时抛出异常
	 */
	public static Boolean checkNumber(String str) {
		Objects.requireNonNull(str);
		// The whole string must be an optional minus sign, digits and an optional fraction: 12.5
		// and -3 pass, while +3, .5, 1. and 1e3 fail.
		String regEx = "^-?\\d+(\\.\\d+)?$";
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(str);

		return mat.find();
	}
	
	public static byte[] getBytes(String s) throws UnsupportedEncodingException {
		return s.getBytes("UTF-8");
	}
	
	public static final String getDisplayName(String name, String alias){
		if(alias == null || alias.length() == 0){
			return name;
		}
		// Alias Steel and name M01 give Steel(M01).
		return alias+"("+name+")";
	}
	
	public static String getCycleString(String unit, int count) {
		StringBuilder sb = new StringBuilder();
		// A zero or negative count gives an empty string.
		for (int i = 0; i < count; i++)
			sb.append(unit);
		return sb.toString();
	}

	public static void cutLastChar(StringBuffer sb)
	{
		if(sb==null||sb.length()==0)
		{
			return;
		}
		sb.setLength(sb.length() - 1);
	}
	
	public static float[] str2FloatArray(String str,String split){
		if(str!=null&&str.trim().length()>0){
			// split takes a regular expression, so a separator such as . or | must be escaped;
			// each piece is trimmed, and an empty piece throws NumberFormatException.
			String[] ss = str.split(split);
			float[] vals = new float[ss.length];
			for(int i = 0;i<ss.length;i++){
				vals[i] = Float.parseFloat(ss[i].trim());
			}
			return vals;
		}
		return new float[0];
	}
	
	public static boolean getBooleanFromString(String s)
	  {
	    if (null == s)
	    {
	      return false;
	    }
	    // 1 must match exactly, while true is matched in any case.
	    return s.equalsIgnoreCase("true") || s.equals("1");
	  }
	
	
	public static int[] str2IntArray(String str,String split){
		if(str!=null&&str.trim().length()>0){
			// Same splitting and parsing rules as str2FloatArray, parsed as int.
			String[] ss = str.split(split);
			int[] vals = new int[ss.length];
			for(int i = 0;i<ss.length;i++){
				vals[i] = Integer.parseInt(ss[i].trim());
			}
			return vals;
		}
		return new int[0];
	}
	
	/**
	 * 比较字符串是否相同，忽略大小写
	 */
	public static final boolean equalsIgnoreCase(String str, String str2) {
		// Two nulls count as equal; a null against a non-null never does.
		if (null == str) {
			return null == str2;
		}
		return str.equalsIgnoreCase(str2);
	}

}
