import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class GetInfo
{
  /**
   * Two-way map: each territory name maps to its ID string and each ID string maps back to the
   * name, so one table answers lookups in both directions.
   */
  Hashtable TerritoryBootInfo;
  /**
   * Highest territory ID seen, raised to at least Constant.BEGIN_TERR by the constructor;
   * getNewTerritoryID pre-increments it.
   */
  int maxTerritoryID;
  /**
   * Same two-way layout as TerritoryBootInfo, for languages, with maxLanguageID as its counter.
   */
  Hashtable LanguageBootInfo;
  int maxLanguageID;
  /**
   * Same two-way layout for character sets, with maxCharSetID as its counter.
   */
  Hashtable CharSetBootInfo;
  int maxCharSetID;
  /**
   * Linguistic names and IDs, two-way; these IDs feed the mono and multi counters by range rather
   * than one max value.
   */
  Hashtable LinguisticBootInfo;
  /**
   * Separate counters for the two linguistic ID ranges, each raised only by linguistic entries in
   * its range and floored at its BEGIN_* constant.
   */
  int maxMonoLinguisticID;
  int maxMultiLinguisticID;

  /**
   * Static and shared: maps each non-spacing code, in the form stored in NONSPACING_CHARACTERS, to
   * its 0-based position in that list.
   */
  static Hashtable nonSpaceTable;

  /**
   * Set as the first step of the constructor, so the static openFile can pass it while boot files
   * are read, and returned by sharedInstance afterwards.
   */
  static GetInfo instance;

  /**
   * RandomAccessFile whose my* reads can swap byte order; inherited reads of single bytes, byte
   * arrays and lines are unaffected, and readLine widens each byte to one char.
   */
  static class MyRandomAccessFile extends RandomAccessFile
  {
    private GetInfo owner;
    /**
     * false means big-endian, as RandomAccessFile reads; callers switch it through setByteOrder
     * after inspecting the file header.
     */
    boolean littleEndian;
    MyRandomAccessFile(GetInfo own, String name, String mode)
      throws IOException
    {
      super (name, mode);
      owner = own;
      littleEndian = false;
    }

    /**
     * Affects only myReadUnsignedShort, myReadInt and myReadChar, from the next call on.
     */
    public void setByteOrder(boolean endian)
    {
      littleEndian = endian;
    }

    /**
     * Reads two bytes big-endian and, when littleEndian, swaps them: 0x1234 gives b1 = 0x12 and b2
     * = 0x34 * 256 = 0x3400, so 0x3412 is returned.
     */
    public int myReadUnsignedShort()
      throws IOException
    {
      int val = super.readUnsignedShort();
      if (littleEndian)
      {
        int b1 = val/256;
        int b2 = val%256;
        b1 = 255 & b1;
        b2 = (255 & b2) * 256;
        return b2 | b1;
      }
      else
        return val;
    }

    /**
     * Reverses all four bytes when littleEndian: 0x11223344 becomes 0x44332211, because ch1, the
     * lowest byte, is shifted to the top.
     */
    public int myReadInt()
      throws IOException
    {
      int val = super.readInt();
      if (littleEndian)
      {
	int ch1 = val & 0x00ff;
	int ch2 = (val >> 8) & 0x00ff;
	int ch3 = (val >> 16) & 0x00ff;
	int ch4 = (val >> 24) & 0x00ff;
	return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
      }
      return val;
    }

    /**
     * Same swap as myReadUnsignedShort, returned as a char: bytes 00 41 give U+0041 big-endian and
     * U+4100 little-endian.
     */
    public char myReadChar()
      throws IOException
    {
      int val = (int)super.readChar();
      if (littleEndian)
      {
	int b1 = val/256;
	int b2 = val%256;
	b1 = 255 & b1;
	b2 = (255 & b2) * 256;
	return (char)(b2 | b1);
      }
      else
        return (char)val;
    }
  }

  GetInfo()
  {
    // Assigned before any file is opened, because the static openFile hands instance to each
    // MyRandomAccessFile it creates.
    instance = this;
    maxTerritoryID = 0;
    TerritoryBootInfo = new Hashtable();
    maxLanguageID = 0;
    LanguageBootInfo = new Hashtable();
    maxCharSetID = 0;
    CharSetBootInfo = new Hashtable();
    maxMonoLinguisticID = 0;
    maxMultiLinguisticID = 0;
    LinguisticBootInfo = new Hashtable();

    // Resets the shared static table, dropping entries left from any earlier collation parse.
    nonSpaceTable = new Hashtable();

    // A desktop run reads the boot data from the local NLS directory; an applet reads the text
    // boot file relative to its code base instead.
    if (!DataDef.getInstance().isApplet())
    {
      String path  = DataDef.getOraNLS33();
      // Appending the separator lets the path be joined directly with the boot file names.
      if (!path.endsWith(File.separator))
        path += File.separator;

      // The binary boot file is tried first; openFile returns null rather than throwing when it
      // cannot open a file, and null selects the text fallback.
      MyRandomAccessFile bootNLBFile = openFile(path+"lx1boot.nlb","r");
      if (bootNLBFile != null)
      {
        extractBootNLB(bootNLBFile);
      }
      else
      {
        MyRandomAccessFile bootFile = openFile(path+"lx0boot.nlt","r");
        if (bootFile == null)
        {
          // Neither boot file could be opened: an error dialog is shown and the JVM exits with
          // status 0.
          JOptionPane.showMessageDialog(null,
            "Cannot locate NLS boot file in ORA_NLS33 directory! "+
            "Please make sure your ORACLE_HOME setting is valid and try again.",
            "Oracle Locale Builder - Startup Error",
            JOptionPane.ERROR_MESSAGE);
          System.exit(0);
        }
        extractBootInfo(bootFile);
      }
    }
    else
    {
      try
      {
        // A malformed URL is ignored, leaving all four boot tables empty and the counters at the
        // floors set below.
        extractBootInfo(new URL(DataDef.getInstance().getCodeBase(),
          "nlt/lx0boot.nlt"));
      }catch(MalformedURLException ex) {}
    }

    // Floors the counters so new IDs start above the BEGIN_* constants even when the boot data has
    // lower IDs or none: with every language ID below Constant.BEGIN_LANG, the first
    // getNewLanguageID returns BEGIN_LANG + 1.
    if (maxLanguageID < Constant.BEGIN_LANG) maxLanguageID = Constant.BEGIN_LANG;
    if (maxTerritoryID < Constant.BEGIN_TERR) maxTerritoryID = Constant.BEGIN_TERR;
    if (maxCharSetID < Constant.BEGIN_CS) maxCharSetID = Constant.BEGIN_CS;
    if (maxMonoLinguisticID < Constant.BEGIN_MONO_CO) maxMonoLinguisticID = Constant.BEGIN_MONO_CO;
    if (maxMultiLinguisticID < Constant.BEGIN_MULTI_CO) maxMultiLinguisticID = Constant.BEGIN_MULTI_CO;
  }
  /**
   * Returns the existing instance or builds one; the constructor stores instance itself, so later
   * calls reuse it and the boot data is read once.
   */
  public static GetInfo sharedInstance()
  {
    return (instance != null) ? instance : new GetInfo();
  }

  /**
   * Any exception, such as a missing file, is absorbed and reported as null, which callers check
   * or pass on to code that fails inside its own catch.
   */
  private static MyRandomAccessFile openFile(String fileName, String mode)
  {
    MyRandomAccessFile raf = null;
    try {
      raf = new MyRandomAccessFile(instance, fileName, mode);
    }catch(Exception ex)
    { }
    return raf;
  }

  /**
   * Reads the binary boot file: an index of list sizes, then four lists of fixed-layout name
   * records, filling the four two-way tables and their counters.
   */
  protected void extractBootNLB(MyRandomAccessFile bootNLBFile)
  {
    try {
      // A zero short at LXD_VERSION switches the file to little-endian for every later my* read;
      // the marker itself is read big-endian, the default.
      bootNLBFile.seek(Constant.LXD_VERSION);
      int isLittleEndian = bootNLBFile.myReadUnsignedShort();
      if (isLittleEndian == 0)
        bootNLBFile.setByteOrder(true);
      bootNLBFile.seek(Constant.LXDBH_IND_OFFSET);
      // Five consecutive index values are read and each pair's difference is used as the entry
      // count of one list, in the order languages, territories, character sets, linguistic
      // definitions: 0, 40, 120, 300, 420 give 40, 80, 180 and 120 entries.
      int[] section = new int[4];
      int tempOff = bootNLBFile.myReadUnsignedShort();
      int offset;
      for (int i = 0; i < 4; i++)
      {
        offset = bootNLBFile.myReadUnsignedShort();
        section[i] = offset - tempOff;
        tempOff = offset;
      }

      // The four lists are read back to back from LXDBH_OFFSET with one record layout, so the
      // counts above must be exact or every later record is misaligned.
      bootNLBFile.seek(Constant.LXDBH_OFFSET);
      int maxLangID = 0;
      int id;
      int len;
      byte[] name;
      String entryName;
      for (int i = 0; i < section[0]; i++)
      {
        // Each record: a skipped short, the ID, another skipped short, a name length byte, then a
        // fixed LXF_MAX_NAME-byte name field read in full to keep the record stride.
        bootNLBFile.myReadUnsignedShort();
        id = bootNLBFile.myReadUnsignedShort();
        bootNLBFile.myReadUnsignedShort();
        len = bootNLBFile.readUnsignedByte();
        name = new byte[Constant.LXF_MAX_NAME];
        bootNLBFile.readFully(name,0,Constant.LXF_MAX_NAME);
        // Takes len - 1 bytes, keeps the part before any NUL and trims it; len must be at least 1,
        // since len 0 makes new String throw and the outer catch ends the whole load with the
        // tables filled so far.
        entryName = new StringTokenizer(new String(name,0,len-1),"\0").nextToken().trim();
        // Both directions go into the same table, so a lookup by name yields the ID string and a
        // lookup by ID string yields the name.
        LanguageBootInfo.put(entryName, Integer.toString(id));
        LanguageBootInfo.put(Integer.toString(id), entryName);
        if (maxLangID < id) maxLangID = id;
      }
      // Replaces the counter outright with this list's largest ID; the constructor then raises it
      // to at least Constant.BEGIN_LANG.
      maxLanguageID = maxLangID;

      int maxTerrID = 0;
      for (int i = 0; i < section[1]; i++)
      {
        bootNLBFile.myReadUnsignedShort();
        id = bootNLBFile.myReadUnsignedShort();
        bootNLBFile.myReadUnsignedShort();
        len = bootNLBFile.readUnsignedByte();
        name = new byte[Constant.LXF_MAX_NAME];
        bootNLBFile.readFully(name,0,Constant.LXF_MAX_NAME);
        entryName = new StringTokenizer(new String(name,0,len-1),"\0").nextToken().trim();

        TerritoryBootInfo.put(entryName, Integer.toString(id));
        TerritoryBootInfo.put(Integer.toString(id), entryName);
        if (maxTerrID < id) maxTerrID = id;
      }
      maxTerritoryID = maxTerrID;

      int maxCSID = 0;
      for (int i = 0; i < section[2]; i++)
      {
        bootNLBFile.myReadUnsignedShort();
        id = bootNLBFile.myReadUnsignedShort();
        bootNLBFile.myReadUnsignedShort();
        len = bootNLBFile.readUnsignedByte();
        name = new byte[Constant.LXF_MAX_NAME];
        bootNLBFile.readFully(name,0,Constant.LXF_MAX_NAME);
        entryName = new StringTokenizer(new String(name,0,len-1),"\0").nextToken().trim();

        CharSetBootInfo.put(entryName, Integer.toString(id));
        CharSetBootInfo.put(Integer.toString(id), entryName);
        if (maxCSID < id) maxCSID = id;
      }
      maxCharSetID = maxCSID;

      for (int i = 0; i < section[3]; i++)
      {
        bootNLBFile.myReadUnsignedShort();
        id = bootNLBFile.myReadUnsignedShort();
        bootNLBFile.myReadUnsignedShort();
        len = bootNLBFile.readUnsignedByte();
        name = new byte[Constant.LXF_MAX_NAME];
        bootNLBFile.readFully(name,0,Constant.LXF_MAX_NAME);
        entryName = new StringTokenizer(new String(name,0,len-1),"\0").nextToken().trim();

        LinguisticBootInfo.put(entryName, Integer.toString(id));
        LinguisticBootInfo.put(Integer.toString(id), entryName);
        // Linguistic IDs feed two counters by range: up to 1999 the mono counter, 2000 to 10999
        // the multi counter, 11000 and above neither.
        if (id < 2000)
        {
          if (maxMonoLinguisticID < id) maxMonoLinguisticID = id;
        }
        else if (id < 11000)
        {
          if (maxMultiLinguisticID < id) maxMultiLinguisticID = id;
        }
      }
      // Reached only when every list parsed; on any exception the catch below leaves the tables as
      // filled so far.
      bootNLBFile.close();
    }
    catch(Exception ex)
    {}
  }

  /**
   * Scans the text boot file for section header lines; each header hands the quoted entry lines
   * after it to fillBootInfo, which leaves the file on the next header so this loop still sees it.
   */
  protected void extractBootInfo(MyRandomAccessFile bootFile)
  {
    try {
      String oneLine = bootFile.readLine();
      while(oneLine != null)
      {
        // Lines starting with # are comments; the header tests use startsWith, so a header line
        // may carry text after its keyword.
        if (!oneLine.startsWith("#"))
        {
          if (oneLine.startsWith("LANGUAGE"))
            maxLanguageID = fillBootInfo(bootFile, LanguageBootInfo, false);
          if (oneLine.startsWith("TERRITORY"))
            maxTerritoryID = fillBootInfo(bootFile, TerritoryBootInfo, false);
          if (oneLine.startsWith("CHARACTER_SET"))
            maxCharSetID = fillBootInfo(bootFile, CharSetBootInfo, false);
          if (oneLine.startsWith("LINGUISTIC_DEFINITION"))
          {
            // Linguistic entries update the two linguistic counters inside fillBootInfo, so its
            // return value of 0 is not stored.
            fillBootInfo(bootFile, LinguisticBootInfo, true);
          }
        }
        oneLine = bootFile.readLine();
      }
      bootFile.close();
    }catch(IOException ex){}
  }

  /**
   * Reads one block of quoted entry lines into table and returns the largest non-linguistic ID, or
   * 0 when the block is empty or linguistic.
   */
  public int fillBootInfo(MyRandomAccessFile bootFile, Hashtable table, boolean isLinguist)
  {
    String oneLine;
    int maxId = 0;
    try
    {
      // fp always holds the start of the line just read, so when a non-entry line ends the block
      // the file can be moved back to it.
      long fp = bootFile.getFilePointer();
      oneLine = bootFile.readLine();
      // An entry line starts with a double quote, e.g. "NEW NAME" 42, which is stored as NEW NAME
      // -> 42 and 42 -> NEW NAME.
      while ((oneLine != null) && (oneLine.startsWith("\"")))
      {
        StringTokenizer st = new StringTokenizer(oneLine, " ");
        String name = st.nextToken().trim();
        // Names containing spaces are split by the tokenizer, so pieces are joined with one space
        // until the closing quote: "A B" is stored as A B.
        while (!name.endsWith("\""))
          name += " " + st.nextToken().trim();
        // Strips the surrounding quotes and upper-cases, so the stored name is upper-case whatever
        // case the file uses.
        name = name.substring(1,name.length()-1).toUpperCase();
        String id = st.nextToken().trim();
        table.put(name,id);
        table.put(id,name);

        fp = bootFile.getFilePointer();
        oneLine = bootFile.readLine();

        // For linguistic tables the instance counters are updated directly and maxId stays 0.
        if (isLinguist)
        {
          int idx = Integer.valueOf(id).intValue();
          if (idx < 2000)
          {
            if (maxMonoLinguisticID < idx) maxMonoLinguisticID = idx;
          }
          else if (idx < 11000)
          {
            if (maxMultiLinguisticID < idx) maxMultiLinguisticID = idx;
          }
        }
        else
        {
          // Tracks the largest ID of this block for the caller to store as its counter.
          if (maxId < Integer.valueOf(id).intValue())
            maxId = Integer.valueOf(id).intValue();
        }
      }
      // Steps back over the header line that ended the block so extractBootInfo reads it next; at
      // end of file there is nothing to give back.
      if (oneLine != null)
        bootFile.seek(fp);
    } catch(IOException ex){}
    return maxId;
  }

  /**
   * Applet variant of the text loader: the same header dispatch, reading from the URL connection,
   * with the reader closed by try-with-resources.
   */
  public void extractBootInfo(URL bootFileURL)
  {
    try (BufferedReader bootFile = new BufferedReader(new InputStreamReader(
        bootFileURL.openConnection().getInputStream()))) {
      String oneLine;
      while((oneLine=bootFile.readLine())!=null)
      {
        if (!oneLine.startsWith("#"))
        {
          if (oneLine.startsWith("LANGUAGE"))
            maxLanguageID = fillBootInfo(bootFile, LanguageBootInfo, false);
          if (oneLine.startsWith("TERRITORY"))
            maxTerritoryID = fillBootInfo(bootFile, TerritoryBootInfo, false);
          if (oneLine.startsWith("CHARACTER_SET"))
            maxCharSetID = fillBootInfo(bootFile, CharSetBootInfo, false);
          if (oneLine.startsWith("LINGUISTIC_DEFINITION"))
            fillBootInfo(bootFile, LinguisticBootInfo, true);
        }
      }
    }catch(IOException ex){}
  }

  /**
   * Same parse as the RandomAccessFile version, but a BufferedReader cannot seek, so mark/reset
   * stands in for the saved file pointer.
   */
  public int fillBootInfo(BufferedReader bootFile, Hashtable table, boolean isLinguist)
  {
    String oneLine;
    int maxId = 0;
    try {
      // mark(60) guarantees reset only if the line read after the mark, with its line ending,
      // stays within 60 characters; a longer header may make reset throw, and the catch absorbs
      // it.
      bootFile.mark(60);
      oneLine = bootFile.readLine();
      while ((oneLine != null) && (oneLine.startsWith("\"")))
      {
        StringTokenizer st = new StringTokenizer(oneLine, " ");
        String name = st.nextToken().trim();
        while (!name.endsWith("\""))
          name += " " + st.nextToken().trim();
        name = name.substring(1,name.length()-1).toUpperCase();
        String id = st.nextToken().trim();
        table.put(name,id);
        table.put(id,name);

        bootFile.mark(60);
        oneLine = bootFile.readLine();

        if (isLinguist)
        {
          int idx = Integer.valueOf(id).intValue();
          if (idx < 2000)
          {
            if (maxMonoLinguisticID < idx) maxMonoLinguisticID = idx;
          }
          else if (idx < 11000)
          {
            if (maxMultiLinguisticID < idx) maxMultiLinguisticID = idx;
          }
        }
        else
        {
          if (maxId < Integer.valueOf(id).intValue())
            maxId = Integer.valueOf(id).intValue();
        }
      }
      // Rewinds to the mark set before the last readLine so the caller's loop sees that header
      // line.
      if (oneLine != null)
        bootFile.reset();
    } catch(IOException ex){}
    return maxId;
  }

  /**
   * Returns the live table, so entries a caller adds are seen by every later user of this
   * instance.
   */
  public Hashtable getTerritoryBootInfo()
  {
    return TerritoryBootInfo;
  }

  public Hashtable getLanguageBootInfo()
  {
    return LanguageBootInfo;
  }

  public Hashtable getCharSetBootInfo()
  {
    return CharSetBootInfo;
  }

  public Hashtable getLinguisticBootInfo()
  {
    return LinguisticBootInfo;
  }

  public Hashtable getNonSpaceTable()
  {
    return nonSpaceTable;
  }

  /**
   * Pre-increments, so with maxTerritoryID at 50 this returns 51 and the counter stays 51.
   */
  synchronized public int getNewTerritoryID()
  {
    return ++maxTerritoryID;
  }

  /**
   * Steps the counter back by one: after a get returned 51, the next get returns 51 again.
   */
  synchronized public void decNewTerritoryID()
  {
    maxTerritoryID--;
  }

  /**
   * Same pre-increment scheme as the territory pair, for languages.
   */
  synchronized public int getNewLanguageID()
  {
    return ++maxLanguageID;
  }

  synchronized public void decNewLanguageID()
  {
    maxLanguageID--;
  }

  /**
   * Same pre-increment scheme, for character sets.
   */
  synchronized public int getNewCharSetID()
  {
    return ++maxCharSetID;
  }

  synchronized public void decNewCharSetID()
  {
    maxCharSetID--;
  }

  /**
   * Mono linguistic IDs: same scheme, on the counter the under-2000 range fed.
   */
  synchronized public int getNewMonoLinguisticID()
  {
    return ++maxMonoLinguisticID;
  }

  synchronized public void decNewMonoLinguisticID()
  {
    maxMonoLinguisticID--;
  }

  /**
   * Multi linguistic IDs: same scheme, on the counter the 2000 to 10999 range fed.
   */
  synchronized public int getNewMultiLinguisticID()
  {
    return ++maxMultiLinguisticID;
  }

  synchronized public void decNewMultiLinguisticID()
  {
    maxMultiLinguisticID--;
  }

  /**
   * Reads one locale data file into a new table keyed by upper-case field names; returns null only
   * when extractCSNLB refuses the file.
   */
  public static Hashtable getInfo(String fileName)
  {
    Hashtable info = new Hashtable();

    // dataFile is null when the file cannot be opened; the four binary extractors then fail inside
    // their catch-all and leave info empty, and the text branch below is skipped.
    MyRandomAccessFile dataFile = openFile(fileName,"r");

    // The branch comes from the lower-cased name: lx0 with .nlb is language data, lx1 territory,
    // lx2 character set, lx30 collation, other lx3 .nlb files embedded text, anything else a text
    // definition; lx30 is tested before the lx3 case, which would also match it.
    String locDataFile = fileName.toLowerCase();
    if (locDataFile.indexOf("lx0") >= 0 && locDataFile.indexOf(".nlb") >= 0)
    {
      extractLangNLB(dataFile, info);
    }
    else if (locDataFile.indexOf("lx1") >= 0 && locDataFile.indexOf(".nlb") >= 0)
    {
      extractTerrNLB(dataFile, info);
    }
    else if (locDataFile.indexOf("lx2") >= 0 && locDataFile.indexOf(".nlb") >= 0)
    {
      // extractCSNLB returns false for character sets it does not unpack, and the caller then gets
      // null instead of a table.
      if (!extractCSNLB(dataFile, info)) return null;
    }
    else if (locDataFile.indexOf("lx30") >= 0 && locDataFile.indexOf(".nlb") >= 0)
    {
      extractCONLB(dataFile, info);
    }
    else if (dataFile != null)
    {
      // These binary files carry text at an offset assembled from two header words: the high word
      // shifted right 4 then left 16, or-ed with the low word, so high 0x0010 and low 0x2000 give
      // 0x12000.
      if (locDataFile.indexOf("lx3") >= 0 && locDataFile.indexOf(".nlb") >= 0)
      {
        int offset;
        try {
          dataFile.seek(Constant.LXD_VERSION);
          int isLittleEndian = dataFile.myReadUnsignedShort();
          if (isLittleEndian == 0) dataFile.setByteOrder(true);
          int tempOff = dataFile.myReadUnsignedShort();
          offset = dataFile.myReadUnsignedShort();
          offset = (offset >> 4);
          tempOff = dataFile.myReadUnsignedShort();
          offset = (offset << 16) | tempOff; 
          // With offset 0 no seek is done and text parsing starts right after the header words
          // just read; an IOException here is ignored.
          if (offset > 0) dataFile.seek(offset);
        } catch(IOException ioe){}
      }

      // extractInfoFromFile closes dataFile when it reaches the end.
      extractInfoFromFile(dataFile, info);
    }
    return info;
  }

  /**
   * Parses a text locale definition line by line into info, handing multi-line constructs to
   * helpers that consume lines up to their own end markers.
   */
  private static void extractInfoFromFile(MyRandomAccessFile dataFile,
                                          Hashtable info)
  {
    String oneLine;
    try {
      oneLine = dataFile.readLine();

      while (oneLine != null)
      {
        // Lines starting # or // are comments; block headers are matched after trimming and
        // upper-casing, so indentation and case do not matter.
        if (!oneLine.startsWith("#") && !oneLine.startsWith("//"))
        {
          if (oneLine.trim().toUpperCase().startsWith("BEGIN_COLLATION_RULES"))
          {
            // The collation parsers consume lines through their end marker, so the next readLine
            // resumes after the block.
            extractUniCollation(dataFile, info, false);
          }
          else if (oneLine.trim().toUpperCase().startsWith("BEGIN_CONTEXT_SENSITIVE_RULES"))
          {
            extractUniCollation(dataFile, info, true);
          }
          else if (oneLine.trim().toUpperCase().startsWith("BEGIN_EXPANDING_RULES"))
          {
            // Expanding rules become two row-aligned columns, source and target, read up to the
            // END_EXPANDING_RULES line; each line splits on '=' and spaces, so only its first two
            // tokens count.
            Vector[] value = new Vector[2];
            value[0] = new Vector();
            value[1] = new Vector();
            String nextLine;
            for (nextLine = dataFile.readLine().trim(); !nextLine.toUpperCase().startsWith("END_EXPANDING_RULES"); nextLine = dataFile.readLine().trim())
            {
              if (nextLine.startsWith("#") || nextLine.equals(""))  continue;

              StringTokenizer st = new StringTokenizer(nextLine, "= ");
              String source = st.nextToken().trim().toLowerCase();
              String target = st.nextToken().trim().toLowerCase();

              // Both hex prefix spellings become a bare x: \x00E6=0x0061 gives source x00e6 and
              // target x0061.
              source = Utility.replace(Utility.replace(source,"0x","x"),"\\x","x");
              target = Utility.replace(Utility.replace(target,"0x","x"),"\\x","x");
              value[0].addElement(source);
              value[1].addElement(target);
            }

            info.put("EXPANDING_RULES", value);
          }
          else
          {
            // A line that splits on '=' into exactly two tokens is a key/value pair; the key is
            // upper-cased and extractInfoFromString may read further lines for a multi-line value.
            StringTokenizer st = new StringTokenizer(oneLine, "=");
            Object value;
            if (st.countTokens() == 2)
            {
              String key = st.nextToken().trim().toUpperCase();
              String data = st.nextToken().trim();

              value = extractInfoFromString(dataFile,key,data,info);

              // A repeated key replaces the earlier value, except that dataSet may return the same
              // Vector array it found under that key, now extended.
              info.put(key,value);
            }
            else
            {
              String nextLine = oneLine.trim().toUpperCase();
              // Lines that are not key/value pairs matter only as DEFINE block headers; others are
              // skipped.
              if (nextLine.startsWith("DEFINE"))
              {
                if (nextLine.indexOf("SHAPE_TABLE") >= 0)
                {
                  Vector[] shapeArray ;
                  // The array goes into info before the block is read because dataSet looks it up
                  // under SHAPE_TABLE to append each row to the right column.
                  if (info.get("SHAPE_TABLE") == null)
                  {
                    shapeArray = new Vector[4];
                    for (int i = 0; i < 4; i++)
                      shapeArray[i] = new Vector();
                    info.put("SHAPE_TABLE", shapeArray);
                  }
                  else
                    shapeArray = (Vector[])info.get("SHAPE_TABLE");

                  // The loop starts on the DEFINE line itself, which has no '=' and is skipped,
                  // and runs until a line containing ENDDEFINE.
                  while(nextLine.indexOf("ENDDEFINE") < 0)
                  {
                    if (!oneLine.startsWith("#"))
                    {
                      st = new StringTokenizer(oneLine, "=");
                      if (st.countTokens() == 2)
                      {
                        String key = st.nextToken().trim().toUpperCase();
                        String data = st.nextToken().trim();
                        value = extractInfoFromString(dataFile,"SHAPE_TABLE "+key,data,info);
                        // INITIAL, MEDIAL and FINAL fill columns 0 to 2 and any other key column
                        // 3; dataSet returns the column it appended to, so each assignment stores
                        // the same Vector again.
                        if (key.compareTo("INITIAL") == 0)
                          shapeArray[0] = (Vector) value;
                        else if (key.compareTo("MEDIAL") == 0)
                          shapeArray[1] = (Vector) value;
                        else if (key.compareTo("FINAL") == 0)
                          shapeArray[2] = (Vector) value;
                        else
                          shapeArray[3] = (Vector) value;
                      }
                    }
                    oneLine = dataFile.readLine();
                    nextLine = oneLine.trim().toUpperCase();
                  }
                }
                else if (nextLine.indexOf("LIGATURE") >= 0 ||
                         nextLine.indexOf("SPECIAL") >= 0 ||
                         nextLine.indexOf("COMBINATION") >= 0)
                {
                  Vector[] vectArray;
                  int total=0;
                  // Removing DEFINE leaves the block name, so DEFINE LIGATURE is stored under
                  // LIGATURE; the name fixes the column count: 3 for LIGATURE and
                  // SPECIAL_BASE_LETTER, 4 for SPECIAL_UPPERCASE, SPECIAL_LOWERCASE and
                  // COMBINATION_LETTER, 5 for SPECIAL_LETTER.
                  String key = Utility.replace(nextLine, "DEFINE", "").trim();
                  if (info.get(key) == null)
                  {
                    if (key.compareTo("LIGATURE")==0 ||
                        key.compareTo("SPECIAL_BASE_LETTER")==0)
                      total = 3;
                    else if (key.compareTo("SPECIAL_UPPERCASE")==0 ||
                             key.compareTo("SPECIAL_LOWERCASE")==0)
                      total = 4;
                    else if (key.compareTo("SPECIAL_LETTER")==0)
                      total = 5;
                    else if (key.compareTo("COMBINATION_LETTER")==0)
                      total = 4;

                    vectArray = new Vector[total];
                    for (int i = 0; i < total; i++)
                      vectArray[i] = new Vector();
                    info.put(key, vectArray);
                  }
                  else
                    vectArray = (Vector[])info.get(key);

                  // name keeps the block name while key is reused for each field name and, after
                  // each readLine, for the end-of-block test.
                  String name = key;
                  while(key.indexOf("ENDDEFINE") < 0)
                  {
                    if (!oneLine.startsWith("#"))
                    {
                      st = new StringTokenizer(oneLine, "=");
                      if (st.countTokens() == 2)
                      {
                        key = st.nextToken().trim().toUpperCase();
                        String data = st.nextToken().trim();
                        data = Utility.replace(data, "0x", "");
                        data = Utility.replace(data, "\\u", "");
                        // Case-mapping blocks order columns by source case: SPECIAL_UPPERCASE puts
                        // LOWER1 and LOWER2 in columns 0 and 1 and UPPER1 and UPPER2 in 2 and 3,
                        // SPECIAL_LOWERCASE the reverse.
                        if (name.compareTo("SPECIAL_UPPERCASE") == 0)
                        {
                          if (key.compareTo("LOWER1") == 0)
                            vectArray[0].addElement(data);
                          if (key.compareTo("LOWER2") == 0)
                            vectArray[1].addElement(data);
                          else if (key.compareTo("UPPER1") == 0)
                            vectArray[2].addElement(data);
                          else if (key.compareTo("UPPER2") == 0)
                            vectArray[3].addElement(data);
                        }
                        else if (name.compareTo("SPECIAL_LOWERCASE") == 0)
                        {
                          if (key.compareTo("UPPER1") == 0)
                            vectArray[0].addElement(data);
                          if (key.compareTo("UPPER2") == 0)
                            vectArray[1].addElement(data);
                          else if (key.compareTo("LOWER1") == 0)
                            vectArray[2].addElement(data);
                          if (key.compareTo("LOWER2") == 0)
                            vectArray[3].addElement(data);
                        }
                        else if (key.compareTo("FIRST") == 0 ||
                                 key.compareTo("CHARACTER") == 0 ||
                                 key.compareTo("CHAR1") == 0 ||
                                 key.compareTo("CHARACTER1") == 0)
                          vectArray[0].addElement(data);
                        else if (key.compareTo("SECOND") == 0 ||
                                 key.compareTo("BASE1") == 0 ||
                                 key.compareTo("CHARACTER2") == 0 ||
                                 key.compareTo("MAJOR_SORT_FIRST") == 0 )
                          vectArray[1].addElement(data);
                        else if (key.compareTo("LIGATURE") == 0 ||
                                 key.compareTo("BASE2") == 0 ||
                                 key.compareTo("MAJOR_SORT") == 0 ||
                                 key.compareTo("MINOR_SORT_FIRST") == 0 )
                          vectArray[2].addElement(data);
                        else if (key.compareTo("MAJOR_SORT_SECOND") == 0 ||
                                 key.compareTo("MINOR_SORT") == 0 )
                          vectArray[3].addElement(data);
                        else if (key.compareTo("MINOR_SORT_SECOND") == 0 )
                          vectArray[4].addElement(data);
                      }
                    }
                    oneLine = dataFile.readLine();
                    key = oneLine.trim().toUpperCase();
                  }

                  // normalize the Vector array, add dummy "" to
                  // vectors with size less than that of others
                  int vecSize = vectArray[0].size();
                  // Columns of sizes 3, 2 and 3 get one "" appended to the second, so every row
                  // index is valid in all columns.
                  for (int i = 1; i < vectArray.length; i++)
                    if (vectArray[i].size() > vecSize)
                      vecSize = vectArray[i].size();
                  for (int i = 0; i < vectArray.length; i++)
                    while (vectArray[i].size() != vecSize)
                      vectArray[i].addElement("");
                }
              }
            }
          }
        }
        oneLine = dataFile.readLine();
      }
      // Closes the file after the last line; an IOException ends parsing with info holding what
      // was read so far.
      dataFile.close();
    }catch(IOException ex)
    {
    }
  }

  /**
   * Collation reader that numbers groups instead of flagging them: it skips to the first line
   * starting with '{' and records each code with its current primary, secondary and tertiary group
   * numbers under UNICODE_COLLATION_RULES.
   */
  private static void extractOKUniCollation(MyRandomAccessFile collFile,
                                              Hashtable info)
  {
    int l1 = 0;
    int l2 = 0;
    int l3 = 0;
    int l1Rule = 0;
    int l2Rule = 0;
    int l3Rule = 0;
    Vector sortGroup = new Vector();
    try {
      String oneLine = collFile.readLine();

      while (oneLine != null)
      {
        if (oneLine.startsWith("{"))  break;
        oneLine = collFile.readLine();
      }

      if (oneLine == null)  return;

      while(true)
      {
        // Spaces are removed so brackets and values can be scanned character by character; a '#'
        // ends the scan of the line.
        oneLine = Utility.replace(oneLine.trim()," ","");
        int posit = 0;
        char c;
        while ((c=oneLine.charAt(posit)) != '#')
        {
          // '{' opens a new primary group and restarts secondary and tertiary numbering, so
          // {a[b(c)]} gives a (1,0,0), b (1,1,0) and c (1,1,1).
          if (c == '{')
          {
            l2 = 0;
            l3 = 0;
            l1++;
            l2Rule = 0;
            l3Rule = 0;
            l1Rule = l1;
            posit++;
          }
          else if (c == '[')
          {
            l2++;
            l2Rule = l2;
            posit++;
          }
          else if (c == '(')
          {
            l3++;
            l3Rule = l3;
            posit++;
          }
          else if (c == '}')
          {
            l1Rule = 0;
            posit++;
          }
          else if (c == ']')
          {
            l2Rule = 0;
            posit++;
          }
          else if (c == ')')
          {
            l3Rule = 0;
            posit++;
          }
          else if (Character.isLetterOrDigit(c))
          {
            String value = "";
            do
            {
              value += oneLine.charAt(posit);
              posit++;
            }while(Character.isLetterOrDigit(oneLine.charAt(posit)));
            // Only the 0x prefix is dropped here; the value keeps its original case.
            value = Utility.replace(value,"0x","");

            Vector collGroup = new Vector();
            // Each row is a four-element Vector: primary, secondary and tertiary group numbers,
            // then the code.
            collGroup.addElement(new Integer(l1Rule));
            collGroup.addElement(new Integer(l2Rule));
            collGroup.addElement(new Integer(l3Rule));
            collGroup.addElement(value);
            sortGroup.addElement(collGroup);
          }
          else
            posit++;

          if (posit >= oneLine.length())  break;
        }
        // Reading stops at the END_COLLATION_RULES line, checked after each line has been scanned.
        if ((oneLine=collFile.readLine()).toUpperCase().
             startsWith("END_COLLATION_RULES"))  break;
      }
      info.put("UNICODE_COLLATION_RULES", sortGroup);
      collFile.close();
    }catch(IOException ex){}
  }

  /**
   * Parses one collation block starting after its BEGIN line. Main rules (flag false) may open
   * with a run of '[' lines listing non-spacing characters and a run of '(' lines listing
   * punctuation before the '{' rule lines; context-sensitive rules (flag true) have only the '{'
   * part. Each run ends at the first line that is not blank, a comment or its own bracket, and
   * that line goes on to the next test.
   */
  private static void extractUniCollation(MyRandomAccessFile collFile,
                                          Hashtable info,
                                          boolean flag)
  {
    int current = 0;
    int previous = 0;
    Vector[] sortGroup = new Vector[2];
    sortGroup[0] = new Vector();
    sortGroup[1] = new Vector();
    Vector[] caseSort = new Vector[2];
    caseSort[0] = new Vector();
    caseSort[1] = new Vector();
    Vector[] punctSort = new Vector[2];
    punctSort[0] = new Vector();
    punctSort[1] = new Vector();
    int s = 0;  // s: next index in the non-spacing table
    String endMarkup;
    // The non-spacing table is rebuilt on every main collation parse, so it holds only the
    // characters of the latest file read; context-sensitive rules have none and keep it.
    if (!flag)
      nonSpaceTable = new Hashtable();

    if (flag)
      endMarkup = "END_CONTEXT_SENSITIVE_RULES";
    else
      endMarkup = "END_COLLATION_RULES";

    try {

      String oneLine = collFile.readLine();
      oneLine = oneLine.trim();

      // Skips blank and comment lines before the first rule line.
      while (oneLine.startsWith("#") || oneLine.equals(""))
      {
        oneLine = collFile.readLine();  // skip commented lines
        oneLine = oneLine.trim();
        continue;
      }

      if (!flag)
      {
        if (oneLine.startsWith("["))  // the non-spacing group
        {
          while(true)
          {
            oneLine = Utility.replace(oneLine," ","");
            int posit = 0;
            char c;
            while (posit < oneLine.length() &&
                   (c=oneLine.charAt(posit)) != '#')
            {
              if (c == '[')
              {
                posit++;
              }
              else if (c == '@')  // ignore @X sequences
                break;
              else if (Character.isLetterOrDigit(c) || c == '\\')
              {
                String value = "";
                do
                {
                  value += oneLine.charAt(posit);
                  posit++;
                }while(Character.isLetterOrDigit(oneLine.charAt(posit)) || oneLine.charAt(posit) == '\\');
                value = value.toLowerCase();
                String saveValue;
                // A value with two or more x characters holds several codes, so each 0x or \x
                // prefix becomes a bare x separator: \x0041\x0301 gives x0041x0301, while with one
                // x the prefix is just removed, 0x0041 giving 0041.
                if (value.indexOf('x') != value.lastIndexOf('x'))
                  saveValue = Utility.replace(Utility.replace(value,"0x","x"),"\\x","x");
                else
                  saveValue = Utility.replace(Utility.replace(value,"0x",""),"\\x","");

                // Every non-spacing entry gets weight 2 in the second column; punctuation below
                // gets 1.
                caseSort[0].addElement(saveValue);
                caseSort[1].addElement(new Integer(2));

                // s counts non-spacing entries, so the first code maps to 0, the next to 1, and so
                // on.
                nonSpaceTable.put(saveValue, new Integer(s++));
              }
              else
                posit++;
            }
            // The next line ends the group unless it starts with '[', is blank or is a comment;
            // the ending line stays in oneLine for the punctuation and rule tests.
            if (!(oneLine=collFile.readLine().trim()).startsWith("[") &&
                  !oneLine.equals("") &&
                  !oneLine.startsWith("#"))
            {
              // NONSPACING_CHARACTERS is stored only once a non-group line is met.
              info.put("NONSPACING_CHARACTERS", caseSort);
              break;
            }
          }
        }

        oneLine = oneLine.trim();

        if (oneLine.startsWith("("))  // the punctuation group
        {
          while(true)
          {
            oneLine = Utility.replace(oneLine," ","");
            int posit = 0;
            char c;
            while (posit < oneLine.length() &&
                   (c=oneLine.charAt(posit)) != '#')
            {
              if (c == '(')
              {
                posit++;
              }
              else if (c == '@')  // ignore @X sequences
                break;
              else if (Character.isLetterOrDigit(c) || c == '\\')
              {
                String value = "";
                do
                {
                  value += oneLine.charAt(posit);
                  posit++;
                }while(Character.isLetterOrDigit(oneLine.charAt(posit)) || oneLine.charAt(posit) == '\\');
                value = value.toLowerCase();
                if (value.indexOf('x') != value.lastIndexOf('x'))
                  value = Utility.replace(Utility.replace(value,"0x","x"),"\\x","x");
                else
                  value = Utility.replace(Utility.replace(value,"0x",""),"\\x","");
                punctSort[0].addElement(value);
                punctSort[1].addElement(new Integer(1));
              }
              else
                posit++;
            }
            if (!(oneLine=collFile.readLine().trim()).startsWith("(") &&
                  !oneLine.equals("") &&
                  !oneLine.startsWith("#"))
            {
              // PUNCTUATIONS is likewise stored only when a line outside the '(' run is reached.
              info.put("PUNCTUATIONS", punctSort);
              break;
            }
          }
        }
      }

      // Context-sensitive parsing arrives here with its first rule line; main parsing with the
      // line that ended the previous run.
      oneLine = oneLine.trim();
      if (oneLine.startsWith("{"))
      {
        while(true)
        {
          oneLine = Utility.replace(oneLine," ","");
          int posit = 0;
          char c;
          // rule collects the opening brackets seen since the previous value: '{' adds 4, '[' 2
          // and '(' 1, so {[(0x41 gets 7, [0x42 gets 2, and a value with no bracket before it gets
          // 0.
          int rule = 0;
          while (posit < oneLine.length() &&
                 (c=oneLine.charAt(posit)) != '#')
          {
            if (c == '{')
            {
              rule |= 4;
              posit++;
            }
            else if (c == '[')
            {
              rule |= 2;
              posit++;
            }
            else if (c == '(')
            {
              rule |= 1;
              posit++;
            }
            else if (c == '}')
              posit++;
            else if (c == ']')
              posit++;
            else if (c == ')')
              posit++;
            else if (c == '@')  // ignore @X sequences
              break;
            else if (Character.isLetterOrDigit(c) || c == '\\')
            {
              String value = "";
              do
              {
                value += oneLine.charAt(posit);
                posit++;
              }while(Character.isLetterOrDigit(oneLine.charAt(posit)) || oneLine.charAt(posit) == '\\');
              value = value.toLowerCase();
              String saveValue;
		      if (value.indexOf('x') != value.lastIndexOf('x'))
                saveValue = Utility.replace(Utility.replace(value,"0x","x"),"\\x","x");
              else
                saveValue = Utility.replace(Utility.replace(value,"0x",""),"\\x","");

              // A '(' straight after '{' opens the secondary group too, as the editor's tree shows
              // it (Secondary/Tertiary), so it gets 7 like "{[(".
              if (rule == 5) rule = 7;
              sortGroup[0].addElement(saveValue);
              sortGroup[1].addElement(new Integer(rule));

              // Reset after each value, so brackets apply only to the next value; closing brackets
              // leave it unchanged.
              rule = 0;
            }
            else
              posit++;
          }

          // Each later line is trimmed and checked for the end marker before it is scanned.
          if ((oneLine=collFile.readLine().trim()).toUpperCase().startsWith(endMarkup))
            break;
        }
        // The rows are stored only when the block started with '{'.
        if (flag)
          info.put("CONTEXT_SENSITIVE_RULES", sortGroup);
        else
          info.put("UNICODE_COLLATION_RULES", sortGroup);
      }
    }catch(IOException ex){}
  }


  /**
   * Picks a parser from the value's first character: '"' for a quoted string, '{' for a set or
   * list; any other value is returned as cut at //, so abc // note gives "abc " with its trailing
   * space.
   */
  private static Object extractInfoFromString(MyRandomAccessFile dataFile,
                                              String key, String line, Hashtable table)
  {
    // first, remove any comments after the data
    int comment = line.indexOf("//");
    if (comment >= 0)  line = line.substring(0,comment);

    if (line.startsWith("\""))
      return dataString(dataFile, key, line, table);
    else if (line.startsWith("{"))
      return dataSet(dataFile, key, line, table);
    else if (line.startsWith("\"\""))  return "";
    else return line;
  }

  /**
   * Builds a String from a quoted value that may span several lines, reading more lines from
   * dataFile until the closing quote.
   */
  private static Object dataString(MyRandomAccessFile dataFile,
                                   String key, String line, Hashtable table)
  {
    boolean end = false;
    String dataValue = "";

    // The two grouping keys are single-line: quotes are removed, the rest trimmed and its first
    // two characters dropped, so a five-character value keeps its last three.
    if (key.compareTo("NUMBERDIGITSFORNUMBERGROUPING") == 0 ||
        key.compareTo("NUMBERDIGITSFORMONETARYGROUPING") == 0)
    {
      dataValue = Utility.replace(line,"\"","").trim();
      dataValue = dataValue.substring(2);
      return dataValue;
    }

    // line begins with a '"'
    while (end == false)
    {
      // before processing the data, remove any comments
      int comment = line.indexOf("//");
      if (comment >= 0)
        line = line.substring(0,comment);

      String tmpValue = line;

      // A value runs over lines until one ends with a quote, and the pieces are joined with no
      // separator: "ab then cd" gives abcd.
      if (tmpValue.endsWith("\""))  // the end of the data
        end = true;
      else
      {
        try {
          line = dataFile.readLine().trim();
        } catch (IOException ex){}
      }

      // Every quote is removed from the piece, including ones inside it.
      tmpValue = Utility.replace(tmpValue,"\"","").trim();
      if (tmpValue.startsWith("\\u"))
          if (key.compareTo("LOCALECURRENCYSYMBOL")==0 ||
              key.compareTo("LOCALCURRENCYSYMBOL")==0 ||
              key.compareTo("UNIONCURRENCYSYMBOL")==0)
            dataValue += tmpValue;
          else
            dataValue += Utility.unicodeToString(tmpValue);
      else
        dataValue += tmpValue;
    }

    return dataValue;
  }

  private static Object dataSet(MyRandomAccessFile dataFile,
                                String key, String line, Hashtable table)
  {
    boolean end = false;
    String dataValue = "";
    int comment = line.indexOf("//");
    if (comment >= 0)
      line = line.substring(0,comment);

    // line begins with a '{'
    String value = Utility.replace(line.trim(),"{","");
    // Keeps reading until the value is non-empty, cutting each line's // comment first.
    while (value.compareTo("") == 0)
    {
      try {
        value = dataFile.readLine().trim();
        comment = value.indexOf("//");
        if (comment >= 0)
          value = value.substring(0,comment);
      }catch (IOException ex){}
    }
    value = value.trim();

    if ((value.startsWith("0x")) || (value.startsWith("0X")) ||
        (value.startsWith("\\U")) || (value.startsWith("\\u")))
    {
      int index;
      // '=' form: prefixes are removed and the line is split on '}', so 0x41={0x61},0x42={0x62},
      // yields rows 41->61 and 42->62, with commas dropped from the left side and '{' from the
      // right.
      if ((index = value.indexOf('=')) >= 0)
      {
        Vector vec[];

        if (table.get(key) == null)
        {
          vec = new Vector[2];
          vec[0] = new Vector();
          vec[1] = new Vector();
        }
        else
          vec = (Vector[])table.get(key);

        while (end == false)
        {
          value = value.trim();
          int comment2 = value.indexOf("//");
          if (comment2 >= 0)
            value = value.substring(0,comment2);

          String tmpValue = value;

          // The block ends on a line ending in '}', whose last character is cut; otherwise the
          // next line is read ahead into value for the following pass.
          if (tmpValue.endsWith("}"))  // the end of the data
          {
            end = true;
            tmpValue = value.substring(0,tmpValue.length()-1);
          }
          else
            try {
              value = dataFile.readLine().trim();
            }catch (IOException ex){}

          if (tmpValue.endsWith(","))
            tmpValue = tmpValue.substring(0,tmpValue.length()-1);

          if (tmpValue.indexOf("\\u") >= 0)
          {
            tmpValue = Utility.replace(tmpValue,"\\u","");
            tmpValue = Utility.replace(tmpValue,"\\U","");
          }
          else
          {
            tmpValue = Utility.replace(tmpValue,"0x","");
            tmpValue = Utility.replace(tmpValue,"0X","");
          }
          StringTokenizer st = new StringTokenizer(tmpValue, "}");
          while (st.hasMoreTokens())
          {
            String aTokenStr = st.nextToken();
            if (aTokenStr.indexOf('=') >= 0)
            {
              StringTokenizer st2 = new StringTokenizer(aTokenStr, "=");
              String el1 = st2.nextToken();
              String el2 = st2.nextToken();
              el1 = Utility.replace(el1,",","").trim();
              el2 = Utility.replace(el2,"{","").trim();
              // A left-side range expands to one row per code, zero-padded to the width of the
              // range start but at least 2: 41-43={61} gives 41, 42 and 43, each mapped to 61.
              if (el1.indexOf('-') >= 0)
              {
                StringTokenizer tks = new StringTokenizer(el1,"-");
                el1 = tks.nextToken().trim();
                int len = el1.length();
                long fromIndex = Long.valueOf(el1,16).longValue();
                long toIndex = Long.valueOf(tks.nextToken().trim(),16).longValue();

                for (long j = fromIndex; j <= toIndex; j++)
                {
                  // "000" plus the hex digits is cut to the last len characters, so 9 with len 2
                  // becomes 09.
                  String hexValue = "000" + Long.toHexString(j);
                  len = Math.max(len,2);
                  index = hexValue.length() - len;
                  vec[0].addElement(hexValue.substring(index));
                  vec[1].addElement(el2);
                }
              }
              else
              {
                vec[0].addElement(el1);
                vec[1].addElement(el2);
              }
            }
          }
        }
        return vec;
      }
      else if ((index = value.indexOf(':')) >= 0)
      {
        Vector vec[];

        if (table.get(key) == null)
        {
          vec = new Vector[2];
          vec[0] = new Vector();
          vec[1] = new Vector();
        }
        else
          vec = (Vector[])table.get(key);

        while (end == false)
        {
          value = value.trim();
          int comment2 = value.indexOf("//");
          if (comment2 >= 0)
            value = value.substring(0,comment2);

          String tmpValue = value;

          if (tmpValue.endsWith("}"))  // the end of the data
          {
            end = true;
            tmpValue = value.substring(0,tmpValue.length()-1);
          }
          else
            try {
              value = dataFile.readLine().trim();
            }catch (IOException ex){}

          if (tmpValue.endsWith(","))
            tmpValue = tmpValue.substring(0,tmpValue.length()-1);

          if (tmpValue.indexOf("\\u") >= 0)
          {
            tmpValue = Utility.replace(tmpValue,"\\u","");
            tmpValue = Utility.replace(tmpValue,"\\U","");
          }
          else
          {
            tmpValue = Utility.replace(tmpValue,"0x","");
            tmpValue = Utility.replace(tmpValue,"0X","");
          }
          StringTokenizer st = new StringTokenizer(tmpValue, ",");
          while (st.hasMoreTokens())
          {
            String aTokenStr = st.nextToken();
            if (aTokenStr.indexOf(':') >= 0)
            {
              StringTokenizer st2 = new StringTokenizer(aTokenStr, ":");
              String el1 = st2.nextToken().trim();
              String el2 = st2.nextToken().trim();

              if (el1.indexOf('-') >= 0)
              {
                StringTokenizer tks = new StringTokenizer(el1,"-");
                el1 = tks.nextToken().trim();
                int len = el1.length();
                long fromIndex = Long.valueOf(el1,16).longValue();
                long toIndex = Long.valueOf(tks.nextToken().trim(),16).longValue();
                // Two ranges pair code by code and must span the same count, else the entry is
                // skipped: 41-43:61-63 gives 41->61, 42->62 and 43->63.
                if (el2.indexOf('-') >= 0)
                {
                  tks = new StringTokenizer(el2,"-");
                  el2 = tks.nextToken().trim();
                  int len2 = el2.length();
                  long fromIndex2 = Long.valueOf(el2,16).longValue();
                  long toIndex2 = Long.valueOf(tks.nextToken().trim(),16).longValue();
                  if ((toIndex2-fromIndex2) != (toIndex-fromIndex))
                    continue;

                  for (long j = fromIndex, k=fromIndex2; j <= toIndex; j++, k++)
                  {
                    String hexValue = "000" + Long.toHexString(j);
                    // Each side keeps the width of its range start as written, with no minimum
                    // here: a start of 8 pads 9 to 9, a start of 08 pads it to 09.
                    index = hexValue.length() - len;  
                    el1 = hexValue.substring(index);
                    hexValue = "000" + Long.toHexString(k);
                    index = hexValue.length() - len2;
                    el2 = hexValue.substring(index);
                    vec[0].addElement(el1);
                    vec[1].addElement(el2);
                  }
                }
                else
                {
                  // A left range with a single right code maps every code to that one value,
                  // re-padded to its own width: 41-43:20 gives three rows mapped to 20.
                  int len2 = el2.length();
                  long fromIndex2 = Long.valueOf(el2,16).longValue();
                  String hexValue = "000" + Long.toHexString(fromIndex2);
                  index = hexValue.length() - len2;
                  String el2Tmp = hexValue.substring(index);

                  for (long j = fromIndex; j <= toIndex; j++)
                  {
                    hexValue = "000" + Long.toHexString(j);
                    index = hexValue.length() - len;
                    el1 = hexValue.substring(index);
                    vec[0].addElement(el1);
                    vec[1].addElement(el2Tmp);
                  }
                }
              }
              else
              {
                vec[0].addElement(el1);
                vec[1].addElement(el2);
              }
            }
          }
        }
        return vec;
      }
      else
      {
        // SHAPE TABLE's items
        if (key.indexOf("SHAPE_TABLE") >= 0)
        {
          // Shape rows are appended to the column already stored under SHAPE_TABLE, chosen from
          // the key extractInfoFromFile built as "SHAPE_TABLE " plus the field name, so the array
          // must be in table first.
          Vector temp;
          Vector[] shapeArray = (Vector[]) table.get("SHAPE_TABLE");
          if (key.indexOf("INITIAL") >= 0)
            temp = shapeArray[0];
          else if (key.indexOf("MEDIAL") >= 0)
            temp = shapeArray[1];
          else if (key.indexOf("FINAL") >= 0)
            temp = shapeArray[2];
          else
            temp = shapeArray[3];

          while (end == false)
          {
            int comment2 = value.indexOf("//");
            if (comment2 >= 0)
              value = value.substring(0,comment2);

            String tmpValue = value;
            // Here any '}' on the line ends the list, and every brace is removed from it.
            if (value.indexOf("}") >= 0)
            {
              end = true;
              tmpValue = Utility.replace(tmpValue,"}","");
            }
            else
              try {
                value = dataFile.readLine().trim();
              }catch (IOException ex){}

            if (tmpValue.endsWith(","))
              tmpValue = tmpValue.substring(0,tmpValue.length()-1);

            tmpValue = Utility.replace(tmpValue,"0x","");
            tmpValue = Utility.replace(tmpValue,"0X","");

            StringTokenizer st = new StringTokenizer(tmpValue, ",");
            while (st.hasMoreTokens())
            {
              String aTokenStr = st.nextToken();
              temp.addElement(aTokenStr.trim());
            }
          }
          return temp;
        }
        else
        {
          while (end == false)
          {
            // before processing the data, remove any comments
            int comment2 = value.indexOf("//");
            if (comment2 >= 0)
              value = value.substring(0,comment2);

            String tmpValue = value;
            if (value.endsWith("}"))
            {
              end = true;
              tmpValue = value.substring(0,tmpValue.length()-1);
            }
            else
              try {
                value = dataFile.readLine().trim();
              }catch (IOException ex){}

            if (tmpValue.endsWith(","))
              tmpValue = tmpValue.substring(0,tmpValue.length()-1);
            tmpValue = Utility.replace(tmpValue,"0x","\\u");
            tmpValue = Utility.replace(tmpValue,"0X","\\u");
            StringTokenizer st = new StringTokenizer(tmpValue, ",");
            while (st.hasMoreTokens())
            {
              String aTokenStr = st.nextToken();
              aTokenStr = Utility.unicodeToString(aTokenStr);

              dataValue += aTokenStr;
            }
          }
          return dataValue;
        }
      }
    }
    // Values without a hex prefix use only the first content line, with every '}' removed.
    value = value.trim();
    return Utility.replace(value,"}","");
  }

  /**
   * Spells the writing-direction bit mask in the braced form of the text files: with the LTR and
   * HOR bits set it gives {Left_To_Right,Horizontal}; with none, {}.
   */
  private static String writingDirFlagToStr(int val)
  {
    String str = "";
    if ((val & Constant.LXDLAF_LTR) == Constant.LXDLAF_LTR) str += "Left_To_Right,";
    if ((val & Constant.LXDLAF_RTL) == Constant.LXDLAF_RTL) str += "Right_To_Left,";
    if ((val & Constant.LXDLAF_HOR) == Constant.LXDLAF_HOR) str += "Horizontal,";
    if ((val & Constant.LXDLAF_VER) == Constant.LXDLAF_VER) str += "Vertical,";
    if (str.endsWith(","))
      str = str.substring(0,str.length()-1);
    str = "{" + str + "}";
    return str;
  }

  /**
   * Reads a whitespace-separated mapping file into three pairs of row-aligned columns: result[0]
   * maps each source code to its target, result[1] the source to the upper-cased third field,
   * result[2] the source to the fourth field as written; returns null if the file cannot be opened
   * or reading fails.
   */
  public static Vector[][] extractUDC(String fileName)
  {
    Vector[][] result = new Vector[3][2];
    for (int i = 0; i < result.length; i++)
      for (int j = 0; j < result[i].length; j++)
        result[i][j] = new Vector();

    RandomAccessFile udcFile = openFile(fileName, "r");
    if (udcFile == null) return null;

    String line;
    try {
      line = udcFile.readLine();
      while (line != null)
      {
        if (!line.startsWith("#") && !line.startsWith("//"))
        {
          String From = "";
          String To = "";
          StringTokenizer st = new StringTokenizer(line.trim(),"\t ");
          // Lines with fewer than two fields are skipped, like comment lines.
          if (st.countTokens() >= 2)
          {
            String from = st.nextToken().trim().toLowerCase();
            String to = st.nextToken().trim().toLowerCase();
            // Range lines need two-part ranges on both sides with equal span: e000-e001 f100-f101
            // gives e000->f100 and e001->f101.
            if (from.indexOf("-") >= 0 && to.indexOf("-") >= 0)
            {
              StringTokenizer token1 = new StringTokenizer(from, "-");
              StringTokenizer token2 = new StringTokenizer(to, "-");
              if (token1.countTokens() == 2 && token2.countTokens() == 2)
              {
                String f1 = token1.nextToken().trim().toLowerCase();
                String f2 = token1.nextToken().trim().toLowerCase();
                String t1 = token2.nextToken().trim().toLowerCase();
                String t2 = token2.nextToken().trim().toLowerCase();
                long f1Num;
                long f2Num;
                long t1Num;
                long t2Num;
                // A field that is not hex skips the whole line.
                try {
                  f1Num = Long.valueOf(f1,16).longValue();
                  f2Num = Long.valueOf(f2,16).longValue();
                  t1Num = Long.valueOf(t1,16).longValue();
                  t2Num = Long.valueOf(t2,16).longValue();
                }catch(NumberFormatException nfe)
                {
                  line = udcFile.readLine();
                  continue;
                }
                if (((f2Num-f1Num) == (t2Num-t1Num)))
                {
                  // The optional third and fourth fields apply to every code of the range.
                  if (st.hasMoreElements())
                  {
                    From = st.nextToken().trim().toUpperCase();
                  }
                  if (st.hasMoreElements())
                  {
                    To = st.nextToken().trim();
                  }
                  for (long i = f1Num, j = t1Num; i <= f2Num; i++, j++)
                  {
                    // Range codes are written as exactly four hex digits: 0xa becomes 000a.
                    String f = "000" + Long.toHexString(i);
                    int index = f.length() - 4;
                    String aFrom = f.substring(index);
                    f = "000" + Long.toHexString(j);
                    index = f.length() - 4;
                    String aTo = f.substring(index);
                    result[0][0].addElement(aFrom);
                    result[0][1].addElement(aTo);
                    if (From.compareTo("") != 0)
                    {
                      result[1][0].addElement(aFrom);
                      result[1][1].addElement(From);
                    };
                    if (To.compareTo("") != 0)
                    {
                      result[2][0].addElement(aFrom);
                      result[2][1].addElement(To);
                    };
                  }
                }
              }
            }
            else
            {
              // Single codes are only checked as hex and are stored as written, lower-cased,
              // without padding.
              try {
                Long.valueOf(from,16);
                Long.valueOf(to,16);
              }catch (NumberFormatException nfe)
              {
                line = udcFile.readLine();
                continue;
              }
              result[0][0].addElement(from);
              result[0][1].addElement(to);
              if (st.hasMoreElements())
              {
                String pCat = st.nextToken().trim().toUpperCase();
                result[1][0].addElement(from);
                result[1][1].addElement(pCat);
              }
              if (st.hasMoreElements())
              {
                String ln = st.nextToken().trim();        
                result[2][0].addElement(from);
                result[2][1].addElement(ln);
              }
            }
          }
        }
        line = udcFile.readLine();
      }
      udcFile.close();
    }catch(IOException ioe) { return null; }
    return result;
  }

  /**
   * Unpacks a binary language file: fixed header words, then a table of section offsets whose
   * differences give each keyword value's length, then the values in keyword order, stored under
   * upper-cased Constant.LanguageKeywords names.
   */
  private static void extractLangNLB(MyRandomAccessFile dataFile, Hashtable info)
  {
    try {
      dataFile.seek(Constant.LXD_VERSION);
      int isLittleEndian = dataFile.myReadUnsignedShort();
      // A zero marker at LXD_VERSION makes the remaining my* reads little-endian.
      if (isLittleEndian == 0) dataFile.setByteOrder(true);

      dataFile.seek(Constant.LXDOH_OFFSET);
      int i;
      info.put("Id".toUpperCase(),                    Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("DefaultTerritoryId".toUpperCase(),    Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("DefaultCharSetId".toUpperCase(),      Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("DefaultLinguisticId".toUpperCase(),   Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("NumberSpellingId".toUpperCase(),      Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("CapitalizeMonthInitialChar".toUpperCase(), Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("CapitalizeDayInitialChar".toUpperCase(), Integer.toString(dataFile.myReadUnsignedShort()));
      // Four header words are read only to advance to the writing-direction flags.
      dataFile.myReadUnsignedShort();
      dataFile.myReadUnsignedShort();
      dataFile.myReadUnsignedShort();
      dataFile.myReadUnsignedShort();
      info.put("WritingDirection".toUpperCase(),      writingDirFlagToStr(dataFile.myReadUnsignedShort()));
      
      int[] section = new int[Constant.LXDVLAXX];          // 49 section offsets are read
      // Sizes are next offset minus (this offset + 2) and the reads below add the 2 back, so each
      // value occupies exactly the distance between offsets: 200 and 210 give size 8 and a 10-byte
      // read.
      int tempOff = dataFile.myReadUnsignedShort();
      tempOff += 2;
      int offset;
      for (i = 0; i < section.length-1; i++)
      {
        offset = dataFile.myReadUnsignedShort();
        section[i] = offset - tempOff;
        tempOff = offset + 2;
      }
      // All but the last two sections are read this way: an even byte count as two-byte chars in
      // the file's byte order, an odd one as single bytes, NULs removed, so 10 bytes become 5
      // chars.
      for (i = 0; i < section.length-2; i++)
      {
        if (section[i] > 0)
        {
          if (((section[i]+2)%2) == 0)
          {
            char[] item = new char[(section[i]+2)/2];
            int c;
            for (c = 0; c < item.length; c++)
              item[c] = dataFile.myReadChar();
            info.put((Constant.LanguageKeywords[i]).toUpperCase(), 
              Utility.replace(new String(item), "\0",""));
          }
          else
          {
            byte[] item = new byte[section[i]+2];
            dataFile.readFully(item,0,item.length);
            info.put((Constant.LanguageKeywords[i]).toUpperCase(), 
              Utility.replace(new String(item), "\0",""));
          }
        }
        else  // the item is not present
        {
          // An empty or negative size still consumes one two-byte word, matching size + 2 when the
          // size is 0.
          dataFile.myReadUnsignedShort();
        }
      }

      // The entry at Constant.LXDVLANA is read last, always as raw bytes.
      byte[] item = new byte[section[Constant.LXDVLANA]+2];
      dataFile.readFully(item,0,item.length);
      info.put((Constant.LanguageKeywords[Constant.LXDVLANA]).toUpperCase(), 
        Utility.replace(new String(item), "\0",""));
      dataFile.close();
    }catch(Exception ex)
    {}
  }

  /**
   * Unpacks a binary territory file like extractLangNLB: header words turned into keyword strings,
   * a section offset table, then the keyword values, one section holding four fixed-size date and
   * time strings.
   */
  private static void extractTerrNLB(MyRandomAccessFile dataFile, Hashtable info)
  {
    try {
      dataFile.seek(Constant.LXD_VERSION);
      int isLittleEndian = dataFile.myReadUnsignedShort();
      if (isLittleEndian == 0) dataFile.setByteOrder(true);

      dataFile.seek(Constant.LXDOH_OFFSET);
      int i;
      info.put("Id".toUpperCase(),  Integer.toString(dataFile.myReadUnsignedShort()));

      i = dataFile.myReadUnsignedShort();
      // Numeric flags become the braced names the text files use: 0 gives {Precede}, anything else
      // {Succeed}.
      if (i == 0)
        info.put("NegativeSignLocation".toUpperCase(),"{Precede}");
      else
        info.put("NegativeSignLocation".toUpperCase(),"{Succeed}");

      info.put("StartDayOfTheWeek".toUpperCase(), 
        Integer.toString(dataFile.myReadUnsignedShort()));

      i = dataFile.myReadUnsignedShort();
      if (i == 0)
        info.put("ISOWeekFlag".toUpperCase(),"{Non_ISO}");
      else
        info.put("ISOWeekFlag".toUpperCase(),"{ISO}");

      i = dataFile.myReadUnsignedShort();
      if (i == 0)
        info.put("MetricMeasurementFlag".toUpperCase(),"{English}");
      else
        info.put("MetricMeasurementFlag".toUpperCase(),"{Metric}");

      info.put("RoundingIndicator".toUpperCase(), 
        Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("MinAccountingUnit".toUpperCase(), 
        Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("InternationalMonetaryFraction".toUpperCase(),
        Integer.toString(dataFile.myReadUnsignedShort()));
      info.put("MonetaryFraction".toUpperCase(),
        Integer.toString(dataFile.myReadUnsignedShort()));

      // These three words are read only to advance; the three sign keys always get the fixed
      // values written here.
      dataFile.myReadUnsignedShort();
      info.put("DebitSignFlag".toUpperCase(),"{Precede_Quantity_Currency}");

      dataFile.myReadUnsignedShort();
      info.put("CreditSignFlag".toUpperCase(),"{Precede_Quantity_Currency}");

      dataFile.myReadUnsignedShort();
      info.put("CurrencyDebitCreditFlag".toUpperCase(),
        "{Currency_Precede_Debit,Currency_Precede_Credit}");

      int[] section = new int[Constant.LXDVTEXX];
      int tempOff = dataFile.myReadUnsignedShort();
      tempOff += 2;
      int offset;
      for (i = 0; i < section.length-1; i++)
      {
        offset = dataFile.myReadUnsignedShort();
        section[i] = offset - tempOff;
        tempOff = offset + 2;
      }

      int j;
      for (i = 0; i < section.length-2; i++)
      {
        // The LXDVTETF section holds four records, each a skipped word and 47 two-byte chars,
        // stored under Constant.NLSTimeDateKey[0] to [3]; one more word is read after them whether
        // or not the section is present.
        if (i == Constant.LXDVTETF)
        {
          if (section[i] > 0)
          {
            for (j = 0; j < 4; j++)
            {
              dataFile.myReadUnsignedShort();
              char[] item = new char[47];
              int c;
              for (c = 0; c < item.length; c++)
                item[c] = dataFile.myReadChar();
              info.put(Constant.NLSTimeDateKey[j].toUpperCase(), 
                  Utility.replace(new String(item), "\0",""));
            }
          }
          dataFile.myReadUnsignedShort();
        }
        else if (section[i] >= 0)
        {
          if (((section[i]+2)%2) == 0)
          {
            char[] item = new char[(section[i]+2)/2];
            int c;
            for (c = 0; c < item.length; c++)
              item[c] = dataFile.myReadChar();
            info.put((Constant.TerritoryKeywords[i]).toUpperCase(), 
              Utility.replace(new String(item), "\0",""));
          }
          else
          {
            byte[] item = new byte[section[i]+2];
            dataFile.readFully(item,0,item.length);
            info.put((Constant.TerritoryKeywords[i]).toUpperCase(), 
              Utility.replace(new String(item), "\0",""));
          }
        }
        else  // the item is not present
        {
          dataFile.myReadUnsignedShort();
        }
      }
      // After the loop i is section.length - 2, so the entry at that index is read last as raw
      // bytes.
      byte[] item = new byte[section[i]+2];
      dataFile.readFully(item,0,item.length);
      info.put((Constant.TerritoryKeywords[i]).toUpperCase(), 
        Utility.replace(new String(item), "\0",""));
      dataFile.close();
    }catch(Exception ex)
    {}
  }

  /**
   * Spells the character set flag word as {A,B}; bits 8 and 8192 are tested by value, the rest
   * through Constant names, and with none set the result is {}.
   */
  private static String csFlagToStr(int val)
  {
    String str = "";
    if ((val & Constant.LXDCSF_ASC) == Constant.LXDCSF_ASC) str += "ASCII_BASED,";
    if ((val & Constant.LXDCSF_DSP) == Constant.LXDCSF_DSP) str += "DISPLAY,";
    if ((val & Constant.LXDCSF_SHF) == Constant.LXDCSF_SHF) str += "SHIFT,";
    if ((val & 8) == 8) str += "BYTE_UNIQUE,";
    if ((val & Constant.LXDCSF_EBC) == Constant.LXDCSF_EBC) str += "EBCDIC_BASED,";
    if ((val & 8192) == 8192) str += "FIXED_WIDTH,";

    if (str.endsWith(","))
      str = str.substring(0,str.length()-1);
    str = "{" + str + "}";
    return str;
  }

  /**
   * Names the class bits of one byte code as a comma list without braces; 0 and 1 return null so
   * that code gets no CLASSIFICATION row, and a value with the UPPER and HEX_DIGIT bits gives
   * UPPER,HEX_DIGIT.
   */
  private static String clToStr(int val)
  {
    String str = "";
    if (val == 1 || val == 0) return null;

    if ((val & Constant.lx_U) == Constant.lx_U) str += "UPPER,";
    if ((val & Constant.lx_L) == Constant.lx_L) str += "LOWER,";
    if ((val & Constant.lx_D) == Constant.lx_D) str += "DIGIT,";
    if ((val & Constant.lx_S) == Constant.lx_S) str += "SPACE,";
    if ((val & Constant.lx_P) == Constant.lx_P) str += "PUNCTUATION,";
    if ((val & Constant.lx_C) == Constant.lx_C) str += "CONTROL,";
    if ((val & Constant.lx_X) == Constant.lx_X) str += "HEX_DIGIT,";
    if ((val & 1024) == 1024) str += "PRINTABLE,";
    if ((val & 2048) == 2048) str += "LETTER,";

    if (str.endsWith(","))
      str = str.substring(0,str.length()-1);
    return str;
  }

  /**
   * Extended-class counterpart of clToStr, with only 0 returning null.
   */
  private static String eclToStr(int val)
  {
    String str = "";
    if (val == 0) return null;

    if ((val & Constant.lxx_A) == Constant.lxx_A) str += "ARABIC,";
    if ((val & Constant.lxx_L) == Constant.lxx_L) str += "LATIN,";
    if ((val & Constant.lxx_N) == Constant.lxx_N) str += "NEUTRAL,";
    if ((val & Constant.lxx_C) == Constant.lxx_C) str += "LIGATURE_COMPONENT,";
    if ((val & Constant.lxx_G) == Constant.lxx_G) str += "LIGATURE,";
    if ((val & Constant.lxx_TS) == Constant.lxx_TS) str += "TASHKEEL,";
    if ((val & Constant.lxx_TT) == Constant.lxx_TT) str += "TATWEEL,";
    if ((val & Constant.lxx_CN) == Constant.lxx_CN) str += "CONNECTOR,";

    if (str.endsWith(","))
      str = str.substring(0,str.length()-1);

    return str;
  }

  /**
   * Unpacks a binary character set file in file order: header fields, four 256-entry tables, a
   * section size table, then optional extended class, shape, ligature and replacement sections and
   * the name. Returns false, closing the file, for IDs in Constant.csidMU, for UTF8 or AL24 flags
   * and for a non-empty section 9 without usable embedded text; an exception still returns true
   * with the entries read so far.
   */
  private static boolean extractCSNLB(MyRandomAccessFile dataFile, Hashtable info)
  {
    boolean altFile = false;
    int extFileOffset = 0;
    try {

      dataFile.seek(Constant.LXD_VERSION);
      int isLittleEndian = dataFile.myReadUnsignedShort();
      if (isLittleEndian == 0) dataFile.setByteOrder(true);

      // The embedded text offset is assembled as in getInfo: high word shifted right 4 then left
      // 16, or-ed with the low word.
      int tempOff = dataFile.myReadUnsignedShort();
      extFileOffset = dataFile.myReadUnsignedShort();
      extFileOffset = (extFileOffset >> 4);
      tempOff = dataFile.myReadUnsignedShort();
      extFileOffset = (extFileOffset << 16) | tempOff;

      dataFile.seek(Constant.LXD_NLBVER);
      // A major version word of 0x09000000 or more allows the embedded text to be used.
      int major = dataFile.myReadInt();
      if (major >= 0x09000000) altFile = true;

      dataFile.seek(Constant.LXDOH_OFFSET);
      int id = dataFile.myReadUnsignedShort();
      // IDs listed in Constant.csidMU are refused, so getInfo returns null for them.
      for (int x = 0; x < Constant.csidMU.length; x++)
        if (Constant.csidMU[x] == id) { dataFile.close(); return false; }
      info.put("ID", Integer.toString(id));

      int isoCS = dataFile.myReadUnsignedShort();
      if (isoCS > 0)
        info.put("ISO_CHARSET",Integer.toString(isoCS));

      int val = dataFile.myReadUnsignedShort();
      if ((val & Constant.LXDCSF_UTF8) == Constant.LXDCSF_UTF8 ||
          (val & Constant.LXDCSF_AL24) == Constant.LXDCSF_AL24)
      {
        dataFile.close();
        return false;
      }
      info.put("FLAGS",csFlagToStr(val));

      // From here to the tables, single bytes and words are skipped or picked in the header's
      // fixed order; a zero byte or int means the optional character is absent and no key is
      // stored.
      dataFile.myReadUnsignedShort();

      dataFile.readUnsignedByte();
      dataFile.readUnsignedByte();

      int max = dataFile.readUnsignedByte();
      // Single bytes are stored as 0x plus unpadded hex, so 5 gives 0x5.
      if (max > 0)
        info.put("DEFAULT_REPLACEMENT_CHAR","0x"+Integer.toHexString(max));

      dataFile.readUnsignedByte();

      dataFile.myReadUnsignedShort();
      dataFile.readUnsignedByte();

      max = dataFile.readUnsignedByte();
      if (max > 0)
        info.put("SHIFT_IN","0x"+Integer.toHexString(max));

      max = dataFile.readUnsignedByte();
      if (max > 0)
        info.put("SHIFT_OUT","0x"+Integer.toHexString(max));

      dataFile.readUnsignedByte();

      dataFile.myReadUnsignedShort();

      val = dataFile.myReadInt();
      if (val > 0)
        info.put("DEFAULT_MULTIBYTE_REPLACEMENT_CHAR","0x"+Integer.toHexString(val));

      val = dataFile.myReadInt();
      if (val > 0)
        info.put("PAD_CHAR","0x"+Integer.toHexString(val));

      val = dataFile.myReadInt();
      if (val > 0)
        info.put("UNDERSCORE_CHAR","0x"+Integer.toHexString(val));

      val = dataFile.myReadInt();
      if (val > 0)
        info.put("PERCENT_CHAR","0x"+Integer.toHexString(val));

      // skip six further header fields
      for (int i = 0; i < 6; i++)
        dataFile.myReadUnsignedShort();

      Vector[] value = new Vector[2];
      value[0] = new Vector();
      value[1] = new Vector();
      // Classification has one word per byte code 00 to ff, keyed by two-digit hex; codes whose
      // class is 0 or 1 get no row.
      for (val = 0; val < 256; val++)
      {
        String classValue = clToStr(dataFile.myReadUnsignedShort());
        if (classValue != null)
        {
          String data = new StringBuffer("00").append(Integer.toHexString(val)).toString();
          data = data.substring(data.length()-2);
          value[0].addElement(data);
          value[1].addElement(classValue);
        }
      }
      info.put("CLASSIFICATION", value);

      value = new Vector[2];
      value[0] = new Vector();
      value[1] = new Vector();
      // Upper- and lower-case tables hold one target byte per code, so both columns are two-digit
      // hex and all 256 codes appear.
      for (val = 0; val < 256; val++)
      {
        int tmp=dataFile.readUnsignedByte();
        String data = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
        data = data.substring(data.length()-2);
        String data2 = new StringBuffer("00").append(Integer.toHexString(val)).toString();
        data2 = data2.substring(data2.length()-2);
        value[0].addElement(data2);
        value[1].addElement(data);
      }
      info.put("UPPERCASE", value);

      value = new Vector[2];
      value[0] = new Vector();
      value[1] = new Vector();
      for (val = 0; val < 256; val++)
      {
        int tmp=dataFile.readUnsignedByte();
        String data = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
        data = data.substring(data.length()-2);
        String data2 = new StringBuffer("00").append(Integer.toHexString(val)).toString();
        data2 = data2.substring(data2.length()-2);
        value[0].addElement(data2);
        value[1].addElement(data);
      }
      info.put("LOWERCASE", value);

      value = new Vector[2];
      value[0] = new Vector();
      value[1] = new Vector();
      for (val = 0; val < 256; val++)
      {
        // CHARACTER_DATA has one word per code, written as four hex digits.
        int tmp=dataFile.myReadUnsignedShort();
        String data = new StringBuffer("0000").append(Integer.toHexString(tmp)).toString();
        data = data.substring(data.length()-4);
        String data2 = new StringBuffer("00").append(Integer.toHexString(val)).toString();
        data2 = data2.substring(data2.length()-2);
        value[0].addElement(data2);
        value[1].addElement(data);
      }
      info.put("CHARACTER_DATA", value);

      // Another 256 words are skipped to reach the section header.
      for (val = 0; val < 256; val++)
        dataFile.myReadUnsignedShort();

      //  header section
      int[] section = new int[Constant.LXDVCSXX];
      // Here sizes are plain differences of consecutive offsets, with no two-byte gap as in the
      // language and territory files.
      tempOff = dataFile.myReadUnsignedShort();
      int offset;
      for (int i = 0; i < section.length-1; i++)
      {
        offset = dataFile.myReadUnsignedShort();
        section[i] = offset - tempOff;
        tempOff = offset;
      }

      // A non-empty section 9 stops the binary unpacking: with an embedded text offset and a new
      // enough version, the binary entries are cleared and the text is parsed instead,
      // extractInfoFromFile closing the file; otherwise false is returned.
      if (section[9] > 0)
      {
        if (extFileOffset > 0 && altFile)
        {
          dataFile.seek(extFileOffset);
          info.clear();
          extractInfoFromFile(dataFile, info);
          return true;
        }
        dataFile.close();
        return false;
      }

      val = 0;
      // Each section below is read only if large enough for its table, and the rest is skipped;
      // val counts bytes consumed, so a 600-byte section 0 yields 256 words (512 bytes) and skips
      // 88.
      if (section[0] >= 512)
      {
        value = new Vector[2];
        value[0] = new Vector();
        value[1] = new Vector();
        for (int i = 0; i < 256; i++)
        {
          String classValue = eclToStr(dataFile.myReadUnsignedShort());
          if (classValue != null)
          {
            String data = new StringBuffer("00").append(Integer.toHexString(i)).toString();
            data = data.substring(data.length()-2);
            value[0].addElement(data);
            value[1].addElement(classValue);
          }
          val += 2;
        }
        info.put("EXTENDED_CLASSIFICATION", value);
      }
      dataFile.readFully(new byte[section[0]-val],0,section[0]-val);
      val = 0;
      // SHAPE_TABLE needs four 256-byte columns, 1024 bytes.
      if (section[1] >= 1024)
      {
        value = new Vector[4];
        for (int i = 0; i < 4; i++)
        {
          value[i] = new Vector();
          for (int b = 0; b < 256; b++)
          {
            int tmp=dataFile.readUnsignedByte();
            String data = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
            data = data.substring(data.length()-2);
            value[i].addElement(data);
            val++;
          }
        }
        info.put("SHAPE_TABLE", value);
      }
      dataFile.readFully(new byte[section[1]-val],0,section[1]-val);

      val = 0;
      if (section[2] >= 3)
      {
        value = new Vector[3];
        value[0] = new Vector();
        value[1] = new Vector();
        value[2] = new Vector();
        // Ligatures are three-byte records: the first byte goes to column 2 and the next two to
        // columns 0 and 1, and a tail shorter than 3 bytes is skipped, so a 10-byte section gives
        // 3 rows and skips 1.
        for (; val <= section[2]-3; val+=3)
        {
          int tmp=dataFile.readUnsignedByte();
          String data = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
          data = data.substring(data.length()-2);
          tmp=dataFile.readUnsignedByte();
          String data2 = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
          data2 = data2.substring(data2.length()-2);
          tmp=dataFile.readUnsignedByte();
          String data3 = new StringBuffer("00").append(Integer.toHexString(tmp)).toString();
          data3 = data3.substring(data3.length()-2);
          value[0].addElement(data2);
          value[1].addElement(data3);
          value[2].addElement(data);
        }
        info.put("LIGATURE", value);
      }
      dataFile.readFully(new byte[section[2]-val],0,section[2]-val);

      // Sections 3 up to Constant.LXDVCSRC are skipped whole.
      for (int i = 3; i < Constant.LXDVCSRC; i++)
      {
        dataFile.readFully(new byte[section[i]],0,section[i]);
      }

      val = 0;
      if (section[Constant.LXDVCSRC] >= 8)
      {
        value = new Vector[2];
        value[0] = new Vector();
        value[1] = new Vector();
        // Replacement records are 8 bytes: a four-digit code, a skipped word and an int of which
        // only the last two hex digits are kept, so 0x3f gives 3f and 0x123 gives 23.
        for (; val <= section[Constant.LXDVCSRC]-8; val+=8)
        {
          String data = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
          data = data.substring(data.length()-4);
          dataFile.myReadUnsignedShort();
          String data2 = new StringBuffer("00").append(Integer.toHexString(dataFile.myReadInt())).toString();
          data2 = data2.substring(data2.length()-2);
          value[0].addElement(data);
          value[1].addElement(data2);
        }
        info.put("REPLACEMENT_CHARS", value);

      }
      dataFile.readFully(new byte[section[Constant.LXDVCSRC]-val],0,section[Constant.LXDVCSRC]-val);
      for (int i = 9; i < Constant.LXDVCSNA; i++)
      {
        dataFile.readFully(new byte[section[i]],0,section[i]);
      }
      // The name section is read as bytes with NULs removed.
      byte[] item = new byte[section[Constant.LXDVCSNA]];
      dataFile.readFully(item,0,item.length);
      info.put("NAME",
        Utility.replace(new String(item), "\0",""));

      dataFile.close();
    }catch(Exception ex)
    {}

    return true;
  }

  /**
   * Unpacks a binary collation file: the ID, entry counts and section sizes, then eight tables in
   * fixed order, each read by its entry count and then skipped to its section size, and finally
   * the name.
   */
  private static void extractCONLB(MyRandomAccessFile dataFile, Hashtable info)
  {
    try {
      dataFile.seek(Constant.LXD_VERSION);
      int isLittleEndian = dataFile.myReadUnsignedShort();
      if (isLittleEndian == 0) dataFile.setByteOrder(true);

      dataFile.seek(Constant.LXDOH_OFFSET);
      int id = dataFile.myReadUnsignedShort();
      info.put("ID", Integer.toString(id));

      for (int j = 0; j < 7; j++)
        dataFile.myReadUnsignedShort();

      // entry counts of the first eight tables
      int[] itemCount = new int[13];
      for (int i = 0; i < itemCount.length-5; i++)
        itemCount[i] = dataFile.myReadUnsignedShort();

      // byte sizes of the sections
      int[] section = new int[13];
      // Thirteen offsets give twelve sizes, section[0] to section[11]; one more word follows and
      // is skipped.
      int tempOff = dataFile.myReadUnsignedShort();
      int offset;
      for (int i = 0; i < section.length-1; i++)
      {
        offset = dataFile.myReadUnsignedShort();
        section[i] = offset - tempOff;
        tempOff = offset;
      }

      dataFile.myReadUnsignedShort();

      int val = 0;
      Vector[] value = new Vector[5];
      for (int j = 0; j < 5; j++)
        value[j] = new Vector();
      // SPECIAL_LETTER rows are 6 bytes: a code word as four hex digits, then four bytes kept as
      // decimal strings.
      for (int i = 0; i < itemCount[0]; i++)
      {
        val += 6;
        String data = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        data = data.substring(data.length()-4);
        value[0].addElement(data);
        value[1].addElement(Integer.toString(dataFile.readUnsignedByte()));
        value[2].addElement(Integer.toString(dataFile.readUnsignedByte()));
        value[3].addElement(Integer.toString(dataFile.readUnsignedByte()));
        value[4].addElement(Integer.toString(dataFile.readUnsignedByte()));
      }
      info.put("SPECIAL_LETTER", value);
      // The rest of a section after its records is skipped so the next table starts at its own
      // offset: 3 records use 18 bytes of a 20-byte section and 2 are skipped.
      if (val < section[0])
        dataFile.readFully(new byte[section[0]-val],0,section[0]-val);

      val = 0;
      value = new Vector[4];
      for (int j = 0; j < 4; j++)
        value[j] = new Vector();
      for (int i = 0; i < itemCount[1]; i++)
      {
        val += 6;
        String data1 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data2 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        data1 = data1.substring(data1.length()-4);
        data2 = data2.substring(data2.length()-4);
        value[0].addElement(data1);
        value[1].addElement(data2);
        value[2].addElement(Integer.toString(dataFile.readUnsignedByte()));
        value[3].addElement(Integer.toString(dataFile.readUnsignedByte()));
      }
      info.put("COMBINATION_LETTER", value);
      if (val < section[1])
        dataFile.readFully(new byte[section[1]-val],0,section[1]-val);

      val = 0;
      value = new Vector[4];
      for (int j = 0; j < 4; j++)
        value[j] = new Vector();
      for (int i = 0; i < itemCount[2]; i++)
      {
        val += 2*5;
        String data1 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data2 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data3 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data4 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        data1 = data1.substring(data1.length()-4);
        data2 = data2.substring(data2.length()-4);
        data3 = data3.substring(data3.length()-4);
        data4 = data4.substring(data4.length()-4);
        int c1 = dataFile.readUnsignedByte();
        int c2 = dataFile.readUnsignedByte();
        value[0].addElement(data1);
        // The count bytes after the four codes say how many codes each side uses; with a count of
        // 1 or less the second code of that side is stored as "", keeping all four columns the
        // same length.
        if (c1 > 1)
          value[1].addElement(data2);
        else
          value[1].addElement("");
        value[2].addElement(data3);
        if (c2 > 1)
          value[3].addElement(data4);
        else
          value[3].addElement("");
      }
      info.put("SPECIAL_UPPERCASE", value);
      if (val < section[2])
        dataFile.readFully(new byte[section[2]-val],0,section[2]-val);

      val = 0;
      value = new Vector[4];
      for (int j = 0; j < 4; j++)
        value[j] = new Vector();
      for (int i = 0; i < itemCount[3]; i++)
      {
        val += 10;
        String data1 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data2 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data3 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data4 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        data1 = data1.substring(data1.length()-4);
        data2 = data2.substring(data2.length()-4);
        data3 = data3.substring(data3.length()-4);
        data4 = data4.substring(data4.length()-4);
        int c1 = dataFile.readUnsignedByte();
        int c2 = dataFile.readUnsignedByte();
        value[0].addElement(data1);
        if (c1 > 1)
          value[1].addElement(data2);
        else
          value[1].addElement("");
        value[2].addElement(data3);
        if (c2 > 1)
          value[3].addElement(data4);
        else
          value[3].addElement("");
      }
      info.put("SPECIAL_LOWERCASE", value);
      if (val < section[3])
        dataFile.readFully(new byte[section[3]-val],0,section[3]-val);

      val = 0;
      value = new Vector[3];
      for (int j = 0; j < 3; j++)
        value[j] = new Vector();
      for (int i = 0; i < itemCount[4]; i++)
      {
        val += 10;
        String data1 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        // SPECIAL_BASE_LETTER skips its second word and first count byte; the second count blanks
        // the third column the same way.
        dataFile.myReadUnsignedShort();
        String data2 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        String data3 = new StringBuffer("0000").append(Integer.toHexString(dataFile.myReadUnsignedShort())).toString();
        data1 = data1.substring(data1.length()-4);
        data2 = data2.substring(data2.length()-4);
        data3 = data3.substring(data3.length()-4);
        dataFile.readUnsignedByte();
        int c2 = dataFile.readUnsignedByte();
        value[0].addElement(data1);
        value[1].addElement(data2);
        if (c2 > 1)
          value[2].addElement(data3);
        else
          value[2].addElement("");
      }
      info.put("SPECIAL_BASE_LETTER", value);
      if (val < section[4])
        dataFile.readFully(new byte[section[4]-val],0,section[4]-val);

      // MAJOR_SORT
      val = 0;
      value = new Vector[2];
      for (int j = 0; j < 2; j++)
        value[j] = new Vector();
      // Sort tables are an index of 4-byte entries, each a lead byte, a skipped byte and an offset
      // from the section start to 256 one-byte weights; curFP walks the index while fp + offset
      // jumps to each weight table.
      long fp = dataFile.getFilePointer();
      long curFP = fp;
      for (int i = 0; i < itemCount[5]; i++)
      {
        dataFile.seek(curFP);
        int c1 = dataFile.readUnsignedByte();
        dataFile.readUnsignedByte();
        int dataOffset = dataFile.myReadUnsignedShort();
        curFP = dataFile.getFilePointer();
        dataFile.seek(fp + dataOffset);
        for (int s = 0; s < 256; s++)
        {
          int pri =  dataFile.readUnsignedByte();
          // Only non-zero weights are stored, keyed by lead byte and second byte in hex: lead 81
          // with byte 40 gives 8140.
          if (pri > 0)
          {
            String data1 = new StringBuffer("00").append(Integer.toHexString(c1)).toString();
            String data2 = new StringBuffer("00").append(Integer.toHexString(s)).toString();
            data1 = data1.substring(data1.length()-2);
            data2 = data2.substring(data2.length()-2);
            value[0].addElement(data1+data2);
            value[1].addElement(Integer.toString(pri));
          }
        }
        val += 4+256;  // two chars and the offset, then 256 one-byte weights
      }
      info.put("MAJOR_SORT", value);
      // The remaining bytes are skipped from where the last weight table ended.
      if (val < section[5])
        dataFile.readFully(new byte[section[5]-val],0,section[5]-val);

      // MINOR_SORT
      val = 0;
      value = new Vector[2];
      for (int j = 0; j < 2; j++)
        value[j] = new Vector();
      fp = dataFile.getFilePointer();
      curFP = fp;
      for (int i = 0; i < itemCount[6]; i++)
      {
        dataFile.seek(curFP);
        int c1 = dataFile.readUnsignedByte();
        dataFile.readUnsignedByte();
        int dataOffset = dataFile.myReadUnsignedShort();
        curFP = dataFile.getFilePointer();
        dataFile.seek(fp + dataOffset);
        for (int s = 0; s < 256; s++)
        {
          int pri =  dataFile.readUnsignedByte();
          if (pri > 0)
          {
            String data1 = new StringBuffer("00").append(Integer.toHexString(c1)).toString();
            String data2 = new StringBuffer("00").append(Integer.toHexString(s)).toString();
            data1 = data1.substring(data1.length()-2);
            data2 = data2.substring(data2.length()-2);
            value[0].addElement(data1+data2);
            value[1].addElement(Integer.toString(pri));
          }
        }
        val += 4+256;  // two chars and the offset, then 256 one-byte weights
      }
      info.put("MINOR_SORT", value);
      if (val < section[6])
        dataFile.readFully(new byte[section[6]-val],0,section[6]-val);

      // BASE_LETTER
      val = 0;
      value = new Vector[2];
      for (int j = 0; j < 2; j++)
        value[j] = new Vector();
      fp = dataFile.getFilePointer();
      curFP = fp;
      for (int i = 0; i < itemCount[7]; i++)
      {
        dataFile.seek(curFP);
        int c1 = dataFile.readUnsignedByte();
        dataFile.readUnsignedByte();
        int dataOffset = dataFile.myReadUnsignedShort();
        curFP = dataFile.getFilePointer();
        dataFile.seek(fp + dataOffset);
        for (int s = 0; s < 256; s++)
        {
          // BASE_LETTER tables hold two-byte values, stored as four hex digits.
          int pri =  dataFile.myReadUnsignedShort();
          if (pri > 0)
          {
            String data1 = new StringBuffer("00").append(Integer.toHexString(c1)).toString();
            data1 = data1.substring(data1.length()-2);
            String data3 = new StringBuffer("00").append(Integer.toHexString(s)).toString();
            data3 = data3.substring(data3.length()-2);
            String data4 = new StringBuffer("0000").append(Integer.toHexString(pri)).toString();
            data4 = data4.substring(data4.length()-4);
            value[0].addElement(data1+data3);
            value[1].addElement(data4);
          }
        }
        val += 4+512;  // two chars and the offset, then 256 two-byte values
      }
      info.put("BASE_LETTER", value);
      if (val < section[7])
        dataFile.readFully(new byte[section[7]-val],0,section[7]-val);

      // The name comes from section[11], read at the current position.
      byte[] item = new byte[section[11]];
      dataFile.readFully(item,0,item.length);
      info.put("NAME",
        Utility.replace(new String(item), "\0",""));

      dataFile.close();
    }catch(Exception ex)
    {}
  }


  /**
   * Diagnostic entry point: loads the boot tables, parses one text character set file under nlt,
   * and prints each key; a Vector array is printed row by row with as many columns as it has,
   * other values as key: value.
   */
  public static void main(String[] args)
  {
    // The constructor runs first to set instance, which openFile passes to each file it opens.
    new GetInfo();
    Hashtable info = getInfo("nlt"+File.separator+"lx20340.nlt");
    Enumeration eNum = info.keys();
    while (eNum.hasMoreElements())
    {
      String key = (String)eNum.nextElement();
      Object o = info.get(key);
      if (o instanceof Vector[])
      {
        Vector[] value = (Vector[]) o;
        for (int j = 0; j < value[0].size(); j++)
        {
          if (value.length == 3)
            System.out.println("            "+value[0].elementAt(j)+": "+
              value[1].elementAt(j)+": "+value[2].elementAt(j));
          else if (value.length == 4)
            System.out.println("            "+value[0].elementAt(j)+": "+
              value[1].elementAt(j)+": "+value[2].elementAt(j)+": "+
              value[3].elementAt(j));
          else if (value.length == 5)
            System.out.println("            "+value[0].elementAt(j)+": "+
              value[1].elementAt(j)+": "+value[2].elementAt(j)+": "+
              value[3].elementAt(j)+": "+value[4].elementAt(j));
          else
            System.out.println("            "+value[0].elementAt(j)+": "+
              value[1].elementAt(j));
        }
      }
      else
        System.out.println(key+": "+o);
    }
  }
}
