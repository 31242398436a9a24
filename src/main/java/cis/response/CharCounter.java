package cis.response;

public class CharCounter {

    /** Position in the letter sequence; the letters I and O are skipped. */
    private int count = 0;
    
    public CharCounter() {
    }
    
    /**
     * Positions the counter so that next() returns s; e.g. "AB" sets count to 26 + 1 = 27.
     */
    public CharCounter(String s) {
        if (!s.matches("[A-HJ-NP-Z]{1,2}")) {
            throw new IllegalArgumentException("'"+s+"'");
        }
        int multiplier = 1;
        int baseLetter = 0;
        for (int i=s.length()-1; i >= 0; --i) {
            char c = s.charAt(i);
            count += (c-'A'+baseLetter) * multiplier;
            multiplier *= 26;
            baseLetter = 1;
        }
    }
    
    public String next() {
        
        StringBuffer sb = new StringBuffer(2);
        
        int i = count / 26;
        if (i == 9 || i == 15) { ++i; count += 26; }
        if (i > 0) sb.append((char)('A' + (i-1)));
        
        i = count % 26;
        if (i == 8 || i == 14) { ++i; ++count; }
        sb.append((char)('A' + i));
        
        ++count;
        
        return sb.toString();
    }
}
