import java.awt.Component;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Utility {

    public static String stringToUnicode(String str)
    {
	String result = "";
	int len = str.length();
	for(int j = 0; j < len; j++)
	{
	    String hex = "000" + Integer.toHexString(str.charAt(j));
	    hex = hex.substring(hex.length() - 4);
	    result = result + "\\u" + hex;
	}

	return result;
    }

    public static String unicodeToString(String str)
    {
	str = replace(str, "\\u", "u");
	StringTokenizer st = new StringTokenizer(str, "u");
	String result = "";
	while (st.hasMoreTokens())
	{
	    try
	    {
		String token = st.nextToken();
		if(token.length() == 4)
		{
		    int k = Integer.valueOf(token, 16).intValue();
		    result = result + (char) k;
		}
	    }catch(NumberFormatException nfe)
	    {
		continue;
	    }
	}

	return result;
    }

    /**
     * Each char is encoded alone in the default charset, and bytes are not zero-padded, so a byte
     * 0x05 adds only "5".
     */
    public static String stringToLocalCode(String str)
    {
	String result = "";
	int len = str.length();
	for(int j = 0; j < len; j++)
	{
		byte bytes[] = str.substring(j, j + 1).getBytes();
		String hex = "";


		for (int k = 0; k < bytes.length; k++)
		{
		    int tmp = bytes[k] & 0xff;
		    hex = hex + Integer.toHexString(tmp);
		}
		result = result+ "0x" + hex;
	    }

	return result;
    }

    /**
     * Characters missing from the table add nothing, and a null table or a table without the key
     * gives an empty result.
     */
    public static String UStringToLocalCode(String str, Hashtable ht, boolean utfType)
    {
	String result;

	if (utfType)
	    return UCS2StringToUTF8Code(str);
	
	result = "";
	
	if (ht == null)
	    return result;

	Vector lut[] = (Vector[]) ht.get("CHARACTER_DATA");
	if (lut == null)
	    return result;
	
	int len = str.length();
	for(int j = 0; j < len; j++)
	{
	    String cp = Integer.toHexString(str.charAt(j));
	    String cp2 = "000" + cp;
	    cp2 = cp2.substring(cp2.length() - 4);
	    int indexOfLookup;

	    // Code points in lut[1] may be stored bare or padded to four digits, so both are tried:
	    // 'A' tries "41", then "0041", and the first hit wins.
	    if ((indexOfLookup = lut[1].indexOf(cp)) >= 0 ||
		(indexOfLookup = lut[1].indexOf(cp2)) >= 0 ) 
	    {
		String localCode = (String)lut[0].elementAt(indexOfLookup) ;
		result = result+ "0x" + localCode;
	    }
	}

	return result;
    }

    public static String localCodeToString(String str, Hashtable ht, boolean utfType)
    {
	String result;

	if (utfType)
	    return UTF8ToUCS2String(str);

	// Tokens split on 'x' must equal an entry of lut[0] exactly; a token with no match is dropped.
	str = replace(str, "0x", "x");

	StringTokenizer st = new StringTokenizer(str, "x");
	result = "";

	if (ht == null)
	    return result;

	Vector lut[] = (Vector[]) ht.get("CHARACTER_DATA");
	if (lut == null)
	    return result;
	
	while (st.hasMoreTokens())
	{
	    try
	    {
		int indexOfLookup;

		String token = st.nextToken();
		if((indexOfLookup = lut[0].indexOf(token)) >= 0)
		{
		    int k = Integer.valueOf((String)lut[1].elementAt(indexOfLookup), 16).intValue();
		    result = result + (char) k;
		}
	    }catch(NumberFormatException nfe)
	    {
		continue;
	    }

	}
	return result;
    }

    static String UTF8ToUCS2String(String str)
    {
	String result = "";

	str = replace(str, "0x", "x");
	// Tokens are read two hex digits at a time, so "0xe4b998" yields bytes e4, b9 and 98 before
	// UTF-8 decoding, and an odd trailing digit becomes a byte of its own.
	byte bytes[] = new byte[str.length() /2 +1];
	StringTokenizer st = new StringTokenizer(str, "x");
	int j = 0;
	
	while (st.hasMoreTokens())
	{
	    try
	    {
		String token = st.nextToken();
		for (int i=0; i< token.length(); i+=2)
		{
		    if ((i+2)> token.length())
		    {
			String hexByte = token.substring(i, i+1);
			bytes[j++] = Integer.valueOf(hexByte, 16).byteValue();
		    }
		    else 
		    {
			String hexByte = token.substring(i, i+2);
			bytes[j++] = Integer.valueOf(hexByte, 16).byteValue();
		    }
		}
	    }catch(NumberFormatException nfe)
	    {
		continue;
	    }
	}
	    
	bytes[j] = 0x00;
	try
	{
	    // Only the first j bytes are decoded, so the zero written above is not part of the text.
	    result = new String(bytes,0, j, "UTF8");
	}catch (UnsupportedEncodingException uee) {;}
	return result;
    }

    static String UCS2StringToUTF8Code(String str)
    {
	String result = "";
	for(int j = 0; j < str.length(); j++)
	{
	    try
	    {
		// A surrogate pair is one character, so both halves are encoded together.
		int end = str.offsetByCodePoints(j, 1);
		byte bytes[] = str.substring(j, end).getBytes("UTF8");
		String hex = "";

		for (int k = 0; k < bytes.length; k++)
		{
		    int tmp = bytes[k] & 0xff;
		    hex = hex + Integer.toHexString(tmp);
		}

		result = result + "0x" + hex;
		// Setting j to end - 1 lets the loop's increment land on the next code point.
		j = end - 1;
	    }catch(UnsupportedEncodingException unsupportedencodingexception)
	    {
		return "";
	    }
	}

	return result;
    }
    
    public static String replace(String text, String oldText, String newText)
    {
	String result = "";
	// Each pass appends the text before the match plus the replacement, then keeps only the rest;
	// an empty oldText would loop forever.
	for(int i = 0; (i = text.indexOf(oldText)) >= 0; text = text.substring(i + oldText.length()))
	{
	    if (i != 0)
		result = result + text.substring(0, i);
	    
	    result = result + newText;
	}

	result = result + text;
	return result;
    }


    /**
     * The inner loop finds nByte + 1 further markers and puts a newline plus the indent before the
     * last one found, so with nByte 4 each line holds four codes; the next pass finds the moved
     * marker first again.
     */
    public static String breakLine(String s, int nByte)
    {
	String tmpStr = "";

	int indexOfStr;
	String compStr = "";
	if (s.indexOf(compStr = "\\u") >= 0 ||
	    (s.indexOf(compStr = "0x") >= 0))
	{
	    // indent continuation lines to the column of the first code
	    indexOfStr = s.indexOf(compStr);
	    for(int i=0; i< indexOfStr; i++)
		tmpStr+=" ";
	}
	
	int start=0;
	int n=0;
	while (start >=0)
	{	    
	    for (int j=0; j<=nByte; ) 
	    {
		if ((start=s.indexOf(compStr, start+ compStr.length()))<0) 
		    break;
		j++;
	    }
	    if (start>=0)
		s = s.substring(0, start)+"\n"+tmpStr+ s.substring(start);
	}

	return s;
    }
    static public boolean saveFile(String fileName, String str)
    {
	FileWriter fw;

	try{
	    fw = new FileWriter(fileName);
	    fw.write(str);
	    fw.close();
	    return true;
	}catch(IOException ioe)
	{
	    return false;
	}
    }
    
    /**
     * After the prefixes are stripped, the rest must parse as a base-16 int, so empty, non-hex or
     * too-large input shows the dialog and returns false.
     */
    static public boolean isValidCp(String str, Component comp) 
    {
	try{
	    str = replace(str, "0x", "");
	    str = replace(str, "\\u", "");
	    str = replace(str, "\\x","");
	    Integer.parseInt(str, 16);
	} catch(Exception e) 
	{
	    JOptionPane.showMessageDialog(comp, // parent
					  "Invalid input codepoint value!", 
					  "Input Error", // title bar
					  JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	return true;
    }
    
    /**
     * The value is parsed and printed again without leading zeros, then padded one zero at a time:
     * "00e9" checks "e9", "0e9" and "00e9", returning the first index that matches.
     */
    static public int findDupRow(String fromCP, Vector cpV)
    {
	String newCP="";
	int hexValue=0;
	try{
	    hexValue = Integer.valueOf(fromCP, 16);
	}catch(NumberFormatException e) {
	    return -1;
	}
	
	newCP = Integer.toString(hexValue, 16);
	while (newCP.length() <=4 ) 
	{
	    if (cpV.indexOf(newCP) >= 0)
		return cpV.indexOf(newCP);
	    newCP = "0"+newCP;
	}
	return -1;
    }

    /**
     * Sorts ascending by String.compareTo with a swap sort of quadratic cost; element i is read
     * again on each inner step because a swap replaces it.
     */
    static public void sort(Vector V)
    {
	int i = 0,j;

	for (i=0; i<(V.size()-1); i++)
	{
	    for(j=i+1; j< V.size(); j++)	    
	    {
		String tmpStr = (String)V.elementAt(i);
		if (tmpStr.compareTo((String)V.elementAt(j)) >0)
		{
		    V.setElementAt(V.elementAt(j), i);
		    V.setElementAt(tmpStr, j);
		}
	    }
	}
    }
    
    public static void main(String[] args)
    {
	String str= "乘了";
	System.out.println(Utility.stringToUnicode(str));
	System.out.println(Utility.unicodeToString("\\u4e58\\u4e86"));
	System.out.println(Utility.stringToLocalCode(str));
	System.out.println(Utility.breakLine("NLSTimeAndTimezoneFormatString=\"\\u0048\\u0048\\u0032\\u0034\\u003a\\u004d\\u0049\\u003a\\u0053\\u0053\\u0058\\u0046\\u0046\\u0054\\u005a\\u0048\\u003a\\u0054\\u005a\\u004d\"", 4));
    }
}
