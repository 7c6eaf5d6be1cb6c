/*
 * Converts byte arrays to Base64 text and back, using the standard 64-character alphabet with '='
 * padding. A static block builds a 256-entry reverse table from that alphabet, so decode can map
 * each char to its 6-bit value or to -1. encode and decode share only these two tables. decode
 * skips chars that map to -1, sizes its output from the input length and the trailing '=' count,
 * and throws Error when the byte count it produces does not match that size.
 */
package cn.soltetro.lib;

/*
 * Base64编码
 * 对非Latin-1字符串，请先用适当方法编码成字节数组，译码出来的也是字节数组
 */
public class Base64
{
    /*
     * 编码转换表
     */
    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
 
    /*
     * 译码表
     */
    private static byte[] codes = new byte[256]; 
    
    static {
        // Fill with -1 first so that every char not set by the loops below is skipped by decode.
        for (int i = 0; i < 256; i++)  
        {
            codes[i] = -1;  
        }
        for (int i = 'A'; i <= 'Z'; i++)  
        {
            codes[i] = (byte) (i - 'A');  
        }
        for (int i = 'a'; i <= 'z'; i++)  
        {
            codes[i] = (byte) (26 + i - 'a'); 
        }
        for (int i = '0'; i <= '9'; i++)  
        {
            codes[i] = (byte) (52 + i - '0'); 
        }
        codes['+'] =  62;  
        codes['/'] =  63;
    }
    
    public static char[] encode(byte[] sArr)
    {
        int sLen = sArr.length;  
        // Each started 3-byte group yields 4 chars, e.g. 5 bytes give (5+2)/3 = 2 groups, so 8
        // chars.
        int dLen = ((sLen + 2) / 3) * 4;  
        char[] dArr = new char[dLen];
        int si = 0;  
        int di = 0;
        while(si < sLen)
        {
            // Packs up to three bytes into 24 bits, first byte highest; & 0xff stops negative
            // bytes from sign-extending.
            int chunk = (sArr[si++] & 0xff) << 8;  
            boolean morchunk1 = si < sLen; 
            if(morchunk1)
            {
                chunk = chunk | (sArr[si++] & 0xff);
            }
            // Shifts even when the second byte is absent, so bit positions stay fixed and missing
            // bytes count as zero.
            chunk = chunk << 8;
            boolean morchunk2 = si < sLen;
            if(morchunk2)
            {
                chunk = chunk | (sArr[si++] & 0xff);  
            }
            // Fills the group from its last char backwards, 6 bits at a time. Example: the single
            // byte 0x4D gives chunk 0x4D0000, which produces "TQ==".
            dArr[di + 3] = alphabet[ morchunk2 ? (chunk & 0x3f) : 64];   
            chunk = chunk >> 6;
            dArr[di + 2] = alphabet[(morchunk1 ? (chunk & 0x3f) : 64)] ; 
            chunk = chunk >> 6;
            dArr[di + 1] = alphabet[(chunk & 0x3f)]; 
            chunk = chunk >> 6;
            dArr[di + 0] = alphabet[(chunk & 0x3f)];                    
            di += 4;  
        }
        return dArr;  
    }
    
    public static byte[] decode(char[] dArr)
    {
        // Allows 3 bytes per 4 chars, minus one per trailing '='; e.g. "TQ==" gives 3 - 2 = 1
        // byte.
        int sLen = ((dArr.length + 3) / 4) * 3;    
        if (dArr.length > 0 && dArr[dArr.length - 1] == '=')  
        {
            sLen--;
        }
        if (dArr.length > 1 && dArr[dArr.length - 2] == '=')  
        {
            sLen--;
        }
        byte[] sArr = new byte[sLen]; 
        int shift = 0;
        int accum = 0; 
        int index = 0;
        for(int ix = 0; ix < dArr.length; ix++)
        {
            // & 0xff keeps the index inside the table; a char above 255 is looked up by its low
            // byte.
            int value = codes[dArr[ix] & 0xff];  
            if(value >= 0)
            {    
                // Appends 6 bits and emits the top 8 once at least 8 are pending. Older bits
                // shifting out of the int do no harm, because only the low bits are read.
                accum = accum << 6;
                shift = shift + 6;
                accum = accum | value;  
                if(shift >= 8)
                {
                    shift = shift - 8;
                    sArr[index++] = (byte)  ((accum >> shift) & 0xff);  
                }
            }
        }  
        // Catches input whose length-based size is off, e.g. a newline after the final '=', which
        // stops that '=' from being counted.
        if(index != sArr.length)
        {
            throw new Error("miscalculated data length!");  
        }
        return sArr;  
    } 
}
