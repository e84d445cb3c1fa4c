/**
 * Holds only static tables and integer constants, with no methods or instance state. The tables
 * cover name-to-code lists, date, time, separator, currency and sort choices, byte offsets and bit
 * flags for definition files, keyword-name arrays indexed by parallel int constants, and help-id
 * lists. TerritoryName, LanguageName and CharSetName flatten pairs into one array: a name sits at
 * each even index and its code right after it, so TerritoryName[0] is "ALGERIA" and
 * TerritoryName[1] is "DZ". The pair count is therefore length / 2, and entries must be added or
 * removed two at a time. Each flag group uses distinct single bits, so flags combine with OR, for
 * example LXDCSF_ASC | LXDCSF_EBC = 0x1001.
 */
public class Constant 
{
  //
  // shortcut conventions:
  //                      code page ids ->            csid            
  //                      code page names ->          csnm  
  //                      languages        ->         lang
  //                      territories        ->       terr
  //                      charactersets ->            cs                                
  //                      monolingual collation Option co81                     
  //                      multilingual collation Option co82  
  //  
  /*------------------------------------------------------
    the following constants are domain constants
    ----------------------------------------------------*/
  // territory names
  public static String[] TerritoryName = {   
                      "ALGERIA",                "DZ",
                      "AMERICA",                "US",
                      "AUSTRALIA",              "AU",
                      "AUSTRIA",                "AT",
                      "BAHRAIN",                "BH",
                      "BANGLADESH",             "BD",
                      "BELGIUM",                "BE",
                      "BRAZIL",                 "BR",
                      "BULGARIA",               "BG",
                      "CANADA",                 "CA",
                      "CATALONIA",              "CAT",
                      "CHINA",                  "CN",
                      "CIS",                    "CIS",
                      "CROATIA",                "HR",
                      "CYPRUS",                 "CY",
                      "CZECH REPUBLIC",         "CZ",
                      "CZECHOSLOVAKIA",         "CS",
                      "DENMARK",                "DK",
                      "DJIBOUTI",               "DJ",
                      "EGYPT",                  "EG",
                      "ESTONIA",                "EE",
                      "FINLAND",                "FI",
                      "FRANCE",                 "FR",
                      "GERMANY",                "DE",
                      "GREECE",                 "GR",
                      "HONG KONG",              "HK",
                      "HUNGARY",                "HU",
                      "ICELAND",                "IS",
                      "INDONESIA",              "ID",
                      "IRAQ",                   "IQ",
                      "IRELAND",                "IE",
                      "ISRAEL",                 "IL",
                      "ITALY",                  "IT",
                      "JAPAN",                  "JP",
                      "JORDAN",                 "JO",
                      "KAZAKSTAN",              "KZ",
                      "KOREA",                  "KR",
                      "KUWAIT",                 "KW",
                      "LATVIA",                 "LV",
                      "LEBANON",                "LB",
                      "LIBYA",                  "LY",
                      "LITHUANIA",              "LIT",
                      "LUXEMBOURG",             "LU",
                      "MALAYSIA",               "MY",
                      "MAURITANIA",             "MR",
                      "MEXICO",                 "MX",
                      "MOROCCO",                "MA",
                      "NORWAY",                 "NO",
                      "OMAN",                   "OM",
                      "POLAND",                 "PL",
                      "PORTUGAL",               "PT",
                      "QATAR",                  "QA",
                      "ROMANIA",                "RO",
                      "SAUDI ARABIA",           "SA",
                      "SINGAPORE",              "SG",
                      "SLOVAKIA",               "SK",
                      "SLOVENIA",               "SI",
                      "SOMALIA",                "SO",
                      "SOUTH AFRICA",           "ZA",
                      "SPAIN",                  "ES",
                      "SUDAN",                  "SD",
                      "SWEDEN",                 "SE",
                      "SWITZERLAND",            "CH",
                      "SYRIA",                  "SY",
                      "TAIWAN",                 "TW",
                      "THAILAND",               "TH",
                      "THE NETHERLANDS",        "NL",
                      "TUNISIA",                "TN",
                      "TURKEY",                 "TR",
                      "UKRAINE",                "UA",
                      "UNITED ARAB EMIRATES",   "AE",
                      "UNITED KINGDOM",         "GB",
                      "UZBEKISTAN",             "UZ",
                      "VIETNAM",                "VN",
                      "YEMEN",                  "YE"
                    };
 

  //lang names
  public static String[] LanguageName = {   
                      "AMERICAN",               "US", 
                      "GERMAN",                 "D",
                      "FRENCH",                 "F",
                      "CANADIAN FRENCH",        "FRC",
                      "SPANISH",                "E",
                      "ITALIAN",                "I",
                      "DUTCH",                  "NL",
                      "SWEDISH",                "S",
                      "NORWEGIAN",              "N",
                      "DANISH",                 "DK",
                      "FINNISH",                "SF",
                      "ICELANDIC",              "IS",
                      "GREEK",                  "EL",
                      "PORTUGUESE",             "PT",
                      "TURKISH",                "TR",
                      "BRAZILIAN PORTUGUESE",   "PTB",
                      "MEXICAN SPANISH",        "ESM",
                      "RUSSIAN",                "RU",
                      "POLISH",                 "PL",
                      "HUNGARIAN",              "HU",
                      "CZECH",                  "CS",
                      "LITHUANIAN",             "LT",
                      "SLOVAK",                 "SK",
                      "CATALAN",                "CA",
                      "BULGARIAN",              "BG",
                      "ROMANIAN",               "RO",
                      "SLOVENIAN",              "SL",
                      "HEBREW",                 "IW",
                      "EGYPTIAN",               "EG",
                      "CROATIAN",               "HR",
                      "ARABIC",                 "AR",
                      "THAI",                   "TH",
                      "JAPANESE",               "JA",
                      "KOREAN",                 "KO",
                      "SIMPLIFIED CHINESE",     "ZHS",
                      "TRADITIONAL CHINESE",    "ZHT",
                      "ENGLISH",                "GB",
                      "LATIN AMERICAN SPANISH", "ESA",
                      "UKRAINIAN",              "UK",
                      "ESTONIAN",               "ET",
                      "GERMAN DIN",             "DIN",
                      "MALAY",                  "MS",
                      "VIETNAMESE",             "VN",
                      "BENGALI",                "BN",
                      "LATVIAN",                "LV",
                      "INDONESIAN",             "IN"
                  };                 



  // charset names
    public static String[] CharSetName =  {  
                      "US7ASCII",       "31",
                      "WE8DEC",         "31",
                      "WE8HP",          "31",
                      "US8PC437",       "31",
                      "WE8EBCDIC37",    "31",
                      "WE8EBCDIC500",   "31",
                      "WE8EBCDIC285",   "31",
                      "WE8PC850",       "31",
                      "D7DEC",          "31",
                      "F7DEC",          "31",
                      "S7DEC",          "31",
                      "E7DEC",          "31",
                      "SF7ASCII",       "31",
                      "NDK7DEC",        "31",
                      "I7DEC",          "31",
                      "NL7DEC",         "31",
                      "CH7DEC",         "31",
                      "YUG7ASCII",      "31",
                      "SF7DEC",         "31",
                      "TR7DEC",         "39",
                      "IW7IS960",       "38",
                      "IN8ISCII",       "31",
                      "WE8ISO8859P1",   "31",
                      "EE8ISO8859P2",   "32",
                      "SE8ISO8859P3",   "33",
                      "NEE8ISO8859P4",  "34",
                      "CL8ISO8859P5",   "35",
                      "AR8ISO8859P6",   "36",
                      "EL8ISO8859P7",   "37",
                      "IW8ISO8859P8",   "38",
                      "WE8ISO8859P9",   "39",
                      "NE8ISO8859P10",  "31",
                      "TH8TISASCII",    "41",
                      "TH8TISEBCDIC",   "41",  
                      "BN8BSCII",       "31",
                      "VN8VN3",         "31",
                      "WE8NEXTSTEP",    "31",
                      "AR8ASMO708PLUS", "36",
                      "AR8EBCDICX",     "36",
                      "AR8XBASIC",      "72",
                      "EL8DEC",         "37",
                      "TR8DEC",         "39",
                      "WE8EBCDIC37C",   "31",
                      "WE8EBCDIC500C",  "31",
                      "IW8EBCDIC424",   "38",
                      "TR8EBCDIC1026",  "39",
                      "WE8EBCDIC871",   "31",
                      "WE8EBCDIC284",   "31",
                      "WE8EBCDIC1047",  "31",
                      "EEC8EUROASCI",   "37",
                      "EEC8EUROPA3",    "31",
                      "LA8PASSPORT",    "31",
                      "BG8PC437S",      "31",
                      "EE8PC852",       "32",
                      "RU8PC866",       "35",
                      "RU8BESTA",       "35",
                      "IW8PC1507",      "38",
                      "RU8PC855",       "35",
                      "TR8PC857",       "39",
                      "CL8MACCYRILLIC" , "35",
                      "CL8MACCYRILLICS", "35",
                      "WE8PC860",        "31",
                      "IS8PC861",        "31",
                      "EE8MACCES",       "32",
                      "EE8MACCROATIANS", "32",
                      "TR8MACTURKISHS",  "39",
                      "IS8MACICELANDICS", "31",
                      "EL8MACGREEKS",     "37",
                      "IW8MACHEBREWS",    "38",
                      "EE8MSWIN1250",     "32",
                      "CL8MSWIN1251",     "35",
                      "ET8MSWIN923",      "31",
                      "BG8MSWIN",         "35",
                      "EL8MSWIN1253",     "37",
                      "IW8MSWIN1255",     "38",
                      "LT8MSWIN921",      "34",
                      "TR8MSWIN1254",     "39",
                      "WE8MSWIN1252",     "31",
                      "BLT8MSWIN1257",    "34",
                      "D8EBCDIC273",      "31",
                      "I8EBCDIC280",      "31",
                      "DK8EBCDIC277",     "31",
                      "S8EBCDIC278",      "31",
                      "EE8EBCDIC870",     "32",
                      "CL8EBCDIC1025",    "31",
                      "F8EBCDIC297",      "31",
                      "IW8EBCDIC1086",    "38",
                      "CL8EBCDIC1025X",   "31",
                      "N8PC865",          "31",
                      "BLT8CP921",        "34",
                      "LV8PC1117",        "34",
                      "LV8PC8LR",         "34",
                      "BLT8EBCDIC1112",   "31",
                      "LV8RST104090",     "34",
                      "CL8KOI8R",         "35",
                      "BLT8PC775",        "34",
                      "F7SIEMENS9780X",   "31",
                      "E7SIEMENS9780X",   "31",
                      "S7SIEMENS9780X",   "31",
                      "DK7SIEMENS9780X",  "31",
                      "N7SIEMENS9780X",   "31",
                      "I7SIEMENS9780X",   "31",
                      "D7SIEMENS9780X",   "31",
                      "WE8GCOS7",         "31",
                      "EL8GCOS7",         "37",
                      "US8BS2000",        "31",
                      "D8BS2000",         "31",
                      "F8BS2000",         "31",
                      "E8BS2000",         "31",
                      "DK8BS2000",        "31",
                      "S8BS2000",         "31",
                      "WE8BS2000",        "31",
                      "CL8BS2000",        "35",
                      "WE8BS2000L5",      "39",
                      "WE8DG",            "31",
                      "WE8NCR4970",       "31",
                      "WE8ROMAN8",        "31",
                      "EE8MACCE",         "32",
                      "EE8MACCROATIAN",   "32",
                      "TR8MACTURKISH",    "39",
                      "IS8MACICELANDIC",  "31",
                      "EL8MACGREEK",      "37",
                      "IW8MACHEBREW",     "38",
                      "US8ICL",           "31",
                      "WE8ICL",           "31",
                      "WE8ISOICLUK",      "31",
                      "WE8MACROMAN8",     "31",
                      "WE8MACROMAN8S",    "31",
                      "TH8MACTHAI",       "41",
                      "TH8MACTHAIS",      "41",
                      "HU8CWI2",          "32",
                      "EL8PC437S",        "37",
                      "EL8EBCDIC875",     "37",
                      "EL8PC737",         "37",
                      "LT8PC772",         "34",
                      "LT8PC774",         "34",
                      "EL8PC869",         "37",
                      "EL8PC851",         "37",
                      "CDN8PC863",        "31",
                      "HU8ABMOD",         "31",
                      "AR8ASMO8X",        "36",
                      "AR8NAFITHA711T",   "36",
                      "AR8SAKHR707T",     "36",
                      "AR8MUSSAD768T",    "36",
                      "AR8ADOS710T",      "36",
                      "AR8ADOS720T",      "36",
                      "AR8APTEC715T",     "36",
                      "AR8NAFITHA721T",   "36",
                      "AR8HPARABIC8T",    "36",
                      "AR8NAFITHA711",    "36",
                      "AR8SAKHR707",      "36",
                      "AR8MUSSAD768",     "36",
                      "AR8ADOS710",       "36",
                      "AR8ADOS720",       "36",
                      "AR8APTEC715",      "36",            
                      "AR8MSAWIN",        "36",
                      "AR8NAFITHA721",    "36",
                      "AR8SAKHR706",      "36",
                      "AR8ARABICMAC",     "36",
                      "AR8ARABICMACS",    "36",
                      "AR8ARABICMACT",    "36",
                      "LA8ISO6937",       "31",
                      "US8NOOP",          "31",
                      "WE8DECTST",        "31"
                  };  
                  
    // Short Date Formats
    public static String[] ShortDateFormats =
                  { 
                      "DD-MM-YY", "DD/MM/YY", "YY-MM-DD", "YY/MM/DD",
                      "MM-DD-YY", "MM/DD/YY", "DD-MON-YY", "DD/MON/YY"                                        
                  };
      
    // Short Time Formats
    public static String[] ShortTimeFormats =
                  {
                      "HH24:MI:SS", "HH24.MI.SS", "HH24/MI/SS"
                  };
    
    /**
     * Eleven long date patterns built from the same tokens as ShortDateFormats (DD, MM, YY, YYYY,
     * MON, MONTH, DAY), separated by "-", "/" or a space. Four patterns also appear in
     * ShortDateFormats: "DD-MON-YY", "DD-MM-YY", "YY-MM-DD" and "MM-DD-YY". Pattern text alone
     * therefore does not tell which of the two lists a value came from. No int constants name
     * these positions, so an entry is reached only by its index. Inserting a pattern in the middle
     * shifts every later one; for example, "YYYY MONTH DD" sits at index 5 and would move to 6.
     */
    public static String[] LongDateFormats =
                  {
                      "DD-MON-YY", "DAY DD MONTH YYYY", "YYYY MM DD", "YYYY MM DD DAY", 
                      "YYYY MON DD", "YYYY MONTH DD", "DAY YYYY MONTH DD", "DD MONTH YYYY", 
                      "DD-MM-YY", "YY-MM-DD", "MM-DD-YY"                                        
                  };
    
    // Long Time Formats
    public static String[] LongTimeFormats =
                  {
                      "HH12:MI:SS AM", "HH12.MI.SS AM", "HH12/MI/SS AM", 
                      "HH24:MI:SS", "HH24.MI.SS", "HH24/MI/SS"
                  };
                  
    /**
     * Seven three-letter day abbreviations starting with Sunday, so their positions match the
     * Sunday = 0 through Saturday = 6 constants declared just below. For example,
     * DaysOfWeek[Wednesday] is DaysOfWeek[3], which is "Wed". Reordering either the array or the
     * constants breaks that match, and any index outside 0..6 throws
     * ArrayIndexOutOfBoundsException. LanguageKeywords uses the same Sunday-first order. There
     * SundayAbbreviation is at index 4 (LXDVLAA1) and SaturdayAbbreviation at 10 (LXDVLAA7), so
     * day d maps to keyword index 4 + d for abbreviations and 11 + d for full names. Wednesday
     * gives 7 and 14.
     */
    public static String[] DaysOfWeek =
                  {
                      "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
                  };
    // Days of Week
    public static final int 
                Sunday =    0,
                Monday =    1,
                Tuesday =   2,
                Wednesday = 3,
                Thursday =  4,
                Friday =    5,
                Saturday =  6;
    // Decimal and Group Separator
    public static String[] 
                DecimalSymbol =
                  {
                      ".", ","
                  },
                NumericGroupSeparator = 
                  {
                      ",", "."
                  };
         
    // Currency Indicator Separator  
    public static String[] InternationalCurrencySeparator =
                  {
                      " ", "-", "*"
                  };
    
    // Measurement systems
    public static String[] Measurement =
                  { 
                      "Metric", "English Imperial"
                  };
                                
    // List separator
    public static String[] ListSeparator =
                  {
                      ",", ";", ":"
                  };
                  
    // International Currency Combination for positive and negative numbers
    public static String[] CurrencyCombination =
                  {
                      "-$100", "$-100", "$100-", "-100$", "100$-", "100-$", "($100)", "(100$)"
                  };
  
    /**
     * Seventy-four three-letter currency codes laid out eight per row; the last row holds only
     * "YER" at index 72 and "ZAR" at 73. These are plain strings with no companion code, and they
     * do not pair by index with the 75 territories in TerritoryName. A territory's currency
     * therefore cannot be found by sharing an index with that array. The order is close to
     * alphabetical but not strict, since "CZK" comes before "CYP". A lookup has to scan the array
     * rather than use Arrays.binarySearch. As an example of position, "USD" sits at index 69.
     */
    public static String[] InternationalCurrencySymbol =
                  {
                      "AED", "ATS", "AUD", "BDT", "BEF", "BGL", "BHD", "BRC", 
                      "CAD", "CHF", "CNY", "CSK", "CZK", "CYP", "DEM", "DJF",
                      "DKK", "DZD", "EEK", "EGP", "ESP", "FIM", "FRF", "GBP",                          
                      "GRD", "HKD", "HRK", "HUF", "IDR", "IKR", "ILS", "IQD",
                      "IRP", "ITL", "JOD", "JPY", "KRW", "KWD", "KZT", "LBP",  
                      "LTL", "LUF", "LVL", "LYD", "MAD", "MRO", "MXP", "MYR",
                      "NLG", "NOK", "NZD", "OMR", "PLN", "PTE", "QAR", "ROL", 
                      "SAR", "SDP", "SEK", "SGD", "SKK", "SOS", "SUR", "SYP",
                      "THB", "TND", "TRL", "TWD", "UAK", "USD", "UZS", "VND",
                      "YER", "ZAR"
                  };

    /**
     * Four sort-option labels arranged on two axes by index. Bit 0 picks the direction (0
     * ascending, 1 descending) and bit 1 picks the basis (0 code point, 1 collation). So index 3,
     * binary 11, gives "Descending Collation", and index 2, binary 10, gives "Ascending
     * Collation". An index computed as direction + 2 * basis depends on this exact order. Any new
     * option would have to follow index 3 to keep the existing four at their positions.
     */
    public static String[] MajMinSortOption =
                  {
                      "Ascending CodePoint", "Descending CodePoint",
                      "Ascending Collation",  "Descending Collation"
                  };
                  
  /*---------------------------------------------------------
    following are offsets and flags into the language & 
    territory definition files
    ---------------------------------------------------------*/
  public static final int
            LXD_VERSION = 4,                      
            LXD_OTP = 8,                                    // "lxd_otp" in lxd.ldf
            LXD_SIZE = 12,                      
            LXD_NLBVER = 88,
            LXDOH_OFFSET = 100,                             // "lxdoh_offset" in lxd.ldf
            LXDBH_IND_OFFSET = 18,  
            LXDBH_OFFSET = 86, 
            LXF_MAX_NAME = 31,
            LXD_COLNLT_OFFSET = 76; 

  //
  // offsets for fields in the head of phase 2 calendar format list
  // in language definition file.
  //calendar format list header in language definition file
  //one structure per language(lxw_lxv_t in nlslang.h)
  //
  public static final int
      LXDVLANB = 0,            // "lxdv_lanb" in lxd.ldf
      LXDVLANE = 1,            // "lxdv_lane" in lxd.ldf
      LXDVLADG = 2,            // "lxdv_ladg" in lxd.ldf
      LXDVLAAN = 3,            // "lxdv_laan" in lxd.ldf
      LXDVLAA1 = 4,            // "lxdv_laa1" in lxd.ldf
      LXDVLAA2 = 5,            // "lxdv_laa2" in lxd.ldf
      LXDVLAA3 = 6,            // "lxdv_laa3" in lxd.ldf
      LXDVLAA4 = 7,            // "lxdv_laa4" in lxd.ldf
      LXDVLAA5 = 8,            // "lxdv_laa5" in lxd.ldf
      LXDVLAA6 = 9,            // "lxdv_laa6" in lxd.ldf
      LXDVLAA7 = 10,           // "lxdv_laa7" in lxd.ldf
      LXDVLAF1 = 11,           // "lxdv_laf1" in lxd.ldf
      LXDVLAF2 = 12,           // "lxdv_laf2" in lxd.ldf
      LXDVLAF3 = 13,           // "lxdv_laf3" in lxd.ldf
      LXDVLAF4 = 14,           // "lxdv_laf4" in lxd.ldf
      LXDVLAF5 = 15,           // "lxdv_laf5" in lxd.ldf
      LXDVLAF6 = 16,           // "lxdv_laf6" in lxd.ldf
      LXDVLAF7 = 17,           // "lxdv_laf7" in lxd.ldf
      LXDVLAM1 = 18,           // "lxdv_lam1" in lxd.ldf
      LXDVLAM2 = 19,           // "lxdv_lam2" in lxd.ldf
      LXDVLAM3 = 20,           // "lxdv_lam3" in lxd.ldf
      LXDVLAM4 = 21,           // "lxdv_lam4" in lxd.ldf
      LXDVLAM5 = 22,           // "lxdv_lam5" in lxd.ldf
      LXDVLAM6 = 23,           // "lxdv_lam6" in lxd.ldf
      LXDVLAM7 = 24,           // "lxdv_lam7" in lxd.ldf
      LXDVLAM8 = 25,           // "lxdv_lam8" in lxd.ldf
      LXDVLAM9 = 26,           // "lxdv_lam9" in lxd.ldf
      LXDVLAMA = 27,           // "lxdv_lama" in lxd.ldf
      LXDVLAMB = 28,           // "lxdv_lamb" in lxd.ldf
      LXDVLAMC = 29,           // "lxdv_lamc" in lxd.ldf
      LXDVLAL1 = 30,           // "lxdv_lal1" in lxd.ldf
      LXDVLAL2 = 31,           // "lxdv_lal2" in lxd.ldf
      LXDVLAL3 = 32,           // "lxdv_lal3" in lxd.ldf
      LXDVLAL4 = 33,           // "lxdv_lal4" in lxd.ldf
      LXDVLAL5 = 34,           // "lxdv_lal5" in lxd.ldf
      LXDVLAL6 = 35,           // "lxdv_lal6" in lxd.ldf
      LXDVLAL7 = 36,           // "lxdv_lal7" in lxd.ldf
      LXDVLAL8 = 37,           // "lxdv_lal8" in lxd.ldf
      LXDVLAL9 = 38,           // "lxdv_lal9" in lxd.ldf
      LXDVLALA = 39,           // "lxdv_lala" in lxd.ldf
      LXDVLALB = 40,           // "lxdv_lalb" in lxd.ldf
      LXDVLALC = 41,           // "lxdv_lalc" in lxd.ldf
      LXDVLAYE = 42,           // "lxdv_laye" in lxd.ldf
      LXDVLANO = 43,           // "lxdv_lano" in lxd.ldf
      LXDVLAAM = 44,           // "lxdv_laam" in lxd.ldf
      LXDVLAPM = 45,           // "lxdv_lapm" in lxd.ldf
      LXDVLAAD = 46,           // "lxdv_laad" in lxd.ldf
      LXDVLABC = 47,           // "lxdv_labc" in lxd.ldf
      LXDVLANA = 48,           // "lxdv_lana" in lxd.ldf
      LXDVLAEN = 49,           // "lxdv_laen" in lxd.ldf
      LXDVLAXX = 50;



  /**
   * Keyword names whose positions equal the LXDVLA* constants above. For example,
   * LanguageKeywords[LXDVLANB] is "NonInitialChar" at 0, LanguageKeywords[LXDVLAM3] =
   * LanguageKeywords[20] = "Month03Abbreviation", and LanguageKeywords[LXDVLANA] =
   * LanguageKeywords[48] = "Name". The array has 49 entries, indices 0 through 48. LXDVLAEN (49)
   * and LXDVLAXX (50) lie past its end and throw ArrayIndexOutOfBoundsException if used as
   * indexes. Month abbreviations run 01..12 at indices 18..29 and full names at 30..41, so month m
   * (1-based) maps to 17 + m and 29 + m. Inserting a keyword anywhere shifts every later name off
   * its constant.
   */
  public static String[] LanguageKeywords = {  "NonInitialChar",
                                        "NonFinalChar",
                                        "DanglingChar",
                                        "ISOAbbreviation",
                                        "SundayAbbreviation",
                                        "MondayAbbreviation",
                                        "TuesdayAbbreviation",
                                        "WednesdayAbbreviation",
                                        "ThursdayAbbreviation",
                                        "FridayAbbreviation",
                                        "SaturdayAbbreviation",
                                        "SundayFullname",
                                        "MondayFullname",
                                        "TuesdayFullname",
                                        "WednesdayFullname",
                                        "ThursdayFullname",
                                        "FridayFullname",
                                        "SaturdayFullname",
                                        "Month01Abbreviation",
                                        "Month02Abbreviation",
                                        "Month03Abbreviation",
                                        "Month04Abbreviation",
                                        "Month05Abbreviation",
                                        "Month06Abbreviation",
                                        "Month07Abbreviation",
                                        "Month08Abbreviation",
                                        "Month09Abbreviation",
                                        "Month10Abbreviation",
                                        "Month11Abbreviation",
                                        "Month12Abbreviation",
                                        "Month01Fullname",
                                        "Month02Fullname",
                                        "Month03Fullname",
                                        "Month04Fullname",
                                        "Month05Fullname",
                                        "Month06Fullname",
                                        "Month07Fullname",
                                        "Month08Fullname",
                                        "Month09Fullname",
                                        "Month10Fullname",
                                        "Month11Fullname",
                                        "Month12Fullname",
                                        "AffirmativeResponse",
                                        "NegativeResponse",
                                        "AMString",
                                        "PMString",
                                        "ADString",
                                        "BCString",
                                        "Name"
                                   };
    // language layout flags, according to nlldef.h
    public static final int 
        LXDLAF_LTR = 1,              /* language is left to right */
        LXDLAF_RTL = 8,              /* language is right to left */
        LXDLAF_HOR = 2,              /* language is multibyte, horizontal */
        LXDLAF_VER = 4;              /* language is multibyte, vertical   */

  // territory keyword indexes
  public static final int
      LXDVTEX1 = 0,
      LXDVTEUC = 1,
      LXDVTETF = 2,
      LXDVTEAB = 3,
      LXDVTEDE = 4,
      LXDVTEGR = 5,
      LXDVTENN = 6,
      LXDVTECU = 7,
      LXDVTELC = 8,
      LXDVTEMD = 9,
      LXDVTEMG = 10,
      LXDVTEMN = 11,
      LXDVTELS = 12,
      LXDVTEDB = 13,
      LXDVTECR = 14,
      LXDVTESP = 15,
      LXDVTELA = 16,
      LXDVTELD = 17,
      LXDVTELT = 18,
      LXDVTEOD = 19,
      LXDVTEOT = 20,
      LXDVTENA = 21,
      LXDVTEEN = 22,
      LXDVTEXX = 23,
      LXDVTMLMT = 96;

  /**
   * Keyword names indexed by the LXDVTE* constants declared above: 22 entries at indices 0..21.
   * From index 10 on, the trailing comments give the index in hexadecimal: "A" is 10, "10" is 16
   * and "15" is 21, so "Name" sits at LXDVTENA = 21. Indices 0 (LXDVTEX1) and 2 (LXDVTETF) carry
   * no keyword name, but they keep each later entry at its constant's value. Removing them would
   * shift "ISOAbbreviation" off LXDVTEAB = 3. The two unlabelled entries at 19 and 20 match
   * LXDVTEOD and LXDVTEOT. LXDVTEEN (22), LXDVTEXX (23) and LXDVTMLMT (96) are all past the end
   * and throw ArrayIndexOutOfBoundsException if used as indexes.
   */
  public static String[] TerritoryKeywords =
      {  
          "",                        // LXDVTEX1   0
          "UnionCurrencySymbol",     // LXDVTEUC   1
          "",                        // LXDVTETF   2
          "ISOAbbreviation",         // LXDVTEAB   3
          "DecimalCharacter" ,       // LXDVTEDE   4
          "GroupSeparator",          // LXDVTEGR   5
          "NumberDigitsForNumberGrouping",   // LXDVTENN  6
          "InternationalCurrencySymbol", // LXDVTECU  7
          "LocalCurrencySymbol",         // LXDVTELC  8
          "DecimalMonetaryChar",         // LXDVTEMD  9
          "MonetaryGroupSeparator",      // LXDVTEMG  A
          "NumberDigitsForMonetaryGrouping",  // LXDVTEMN B 
          "ListSeparator",                    // LXDVTELS C
          "DebitSymbol",                      // LXDVTEDB D
          "CreditSymbol",                     // LXDVTECR E
          "InternationalCurrencySeparator",   // LXDVTESP F
          "DateTimeFormatString",             // LXDVTELA 10
          "DateFormatString",                 // LXDVTELD 11 
          "TimeFormatString",                 // LXDVTELT 12
          "OracleDateFormatString",
          "OracleTimeFormatString",
          "Name"       // LXDVTENA 15
      };
  
     /*----------------------------------
       nls parameter keywords
      ---------------------------------*/
      public static String[] NLSTimeDateKey =  {   "NLSTimeFormatString",
                                            "NLSTimestampFormatString",
                                            "NLSTimeAndTimezoneFormatString",
                                            "NLSTimestampAndTimezoneFormatString"
                                     };  
  
   /*----------------------------------
      offsets and flags into the 
      character set definition files 
    ---------------------------------*/
  public static final int
      LXDCSF_ASC = 0x1,                      /* capability: ascii             */
      LXDCSF_DSP = 0x2,                      /* capability: convertible       */
      LXDCSF_SHF = 0x4,                      /* capability: shift codes       */
      LXDCSF_AFG = 0x8,                      /* affirmative/negative flags    */
      LXDCSF_RUL = 0x10,                     /* capability: replacement       */
      LXDCSF_SFU = 0x20,                     /* capability: safe in upload    */
      LXDCSF_STU = 0x40,                     /* capability: stateful upload   */
      LXDCSF_UNICODE = 0x100,                /* capability: unicode internal, char or var */
      LXDCSF_ISO2022 = 0x80,                 /* capability: char set is ISO 2022 */
      LXDCSF_LIGA = 0x200,                   /* capability: char set is ligature */
      LXDCSF_SHAP = 0x400,                   /* capability: char set is shape */
      LXDCSF_IDXM = 0x800,                   /* capability: character set is index maskt */
      LXDCSF_EBC = 0x1000,                   /* capability: character set is in ebcdic    */
      LXDCSF_FWD = 0x2000,                   /* capability: can migrate forward only   */
      LXDCSF_UTF8 = 0x4000,                  /* capability: UTF-8 or AL32UTF8 */
      LXDCSF_AL24 = 0x8000;                  /* capability: variant of AL32UTF8 */

  /*----------------------------------
    character class bitmask flags
   ---------------------------------*/
   public static final int 
      lx_U = 0x0004,  lx_L = 0x0008,  lx_D = 0x0020, lx_S = 0x0040,  
      lx_P = 0x0080,  lx_C = 0x0100,  lx_X = 0x0200,  lx_B = 0x0400,  
      lx_T = 0x0800,
      lxx_A = 0x0001, lxx_L = 0x0002, lxx_N = 0x0004, lxx_C = 0x0008,
      lxx_G = 0x0010, lxx_TS = 0x0020, lxx_TT = 0x0040, lxx_CN = 0x0080;
      
   /**
    * Two separate numbering sequences share this declaration: the LXDVCS* keyword indexes run 0
    * through 16, and the LXDVLI* identifier locations run 0 through 13. Their values overlap;
    * LXDVCSTT and LXDVLIVC are both 1, and LXDVCSSM and LXDVLIVB are both 4. A constant from one
    * group is therefore not interchangeable with one from the other, and only the prefix tells
    * them apart. Each group ends with an XX member one above its EN member (LXDVCSEN = 15 and
    * LXDVCSXX = 16; LXDVLIEN = 12 and LXDVLIXX = 13). The LXDVLA* group (49, 50) and the LXDVTE*
    * group (22, 23) have the same shape.
    */
   public static final int
     /* character set keywords */
      LXDVCSTC = 0,
      LXDVCSTT = 1,
      LXDVCSTL = 2,
      LXDVCSMN = 3,
      LXDVCSSM = 4,
      LXDVCS3W = 5,
      LXDVCSMU = 6,
      LXDVCSML = 7,
      LXDVCSRC = 8,
      LXDVCSMW = 9,
      LXDVCSWM = 10,
      LXDVCSX1 = 11,
      LXDVCSX2 = 12,
      LXDVCSX3 = 13,
      LXDVCSNA = 14,
      LXDVCSEN = 15,
      LXDVCSXX = 16,
     /* location of keyword identifiers in the character set definition files */
      LXDVLIVS = 0,            /* preferred character classes           */
      LXDVLIVC = 1,            /* certain characters                    */
      LXDVLIVU = 2,            /* uncertain characters                  */
      LXDVLIVL = 3,            /* lowercase characters                  */
      LXDVLIVB = 4,            /* Band, Reserved                        */
      LXDVLIAC = 5,            /* Affirmative Capital                   */
      LXDVLIIC = 6,            /* Affirmative Lower                     */
      LXDVLIBC = 7,            /* Negative Lower                        */
      LXDVLIUC = 8,            /* Negative Capital                      */
      LXDVLIX1 = 9,            /* OTT Flag, NLSFW Flag                  */
      LXDVLIX2 = 10,           /* Reserved                              */
      LXDVLINA = 11,           /* Reserved                              */
      LXDVLIEN = 12,           /* Local Dependent Flags                 */
      LXDVLIXX = 13;

 /*---------------------------------
    language and territory number 
    ranges
   --------------------------------*/
   public static final int
      BEGIN_LANG       = 1000,   /* 1-999 reserved for other things     */
      BEGIN_TERR       = 1000,   /* 1-999 reserved for other things     */
      BEGIN_CS         = 10000,  /* 1-9999 reserved for other things    */
      BEGIN_MONO_CO    = 1000,
      BEGIN_MULTI_CO   = 10000;

  /**
   * Eighteen integer ids kept in strictly ascending order, from 870 to 2000, all below BEGIN_CS
   * (10000). Because the order is ascending, Arrays.binarySearch works on this array. Searching
   * 1840 returns index 8, while the absent 1831 returns -7, which is insertion point 6 encoded as
   * -(6) - 1. A value added out of order would make such a search return wrong answers, so a
   * binary search depends on the sort being kept. A linear membership check gives the same yes or
   * no answer whatever the order.
   */
  public static int[] csidMU = {
                    870,
                    871,
                    872,
                    873,
                    1001,
                    1830,
                    1832,
                    1833,
                    1840,
                    1842,
                    1850,
                    1852,
                    1853,
                    1860,
                    1863,
                    1864,
                    1865,
                    2000
                   };

  /**
   * Six help ids: five numbered language ids at indices 0..4, then the shared "olb_prev_nlt" at
   * index 5. For i in 0..4 the entry is "olb_lang_0" followed by i + 1, so index 3 is
   * "olb_lang_04". LanguageHelpIDs, TerritoryHelpIDs, CharsetHelpIDs, MonoCOHelpIDs and
   * MultiCOHelpIDs each end with that same id. In each of them it is the element at length - 1:
   * index 5 here, 9 in CharsetHelpIDs, 8 in MonoCOHelpIDs and 10 in MultiCOHelpIDs.
   * CharsetHelpIDsEx is the one help array without it.
   */
  public static String[] LanguageHelpIDs =
            {    
                 "olb_lang_01",
                 "olb_lang_02",
                 "olb_lang_03",
                 "olb_lang_04",
                 "olb_lang_05", 
                 "olb_prev_nlt"  
            };
  /**
   * Same shape as LanguageHelpIDs: six entries, with "olb_terr_01" through "olb_terr_05" at
   * indices 0..4 and the shared "olb_prev_nlt" at index 5. An index i below 5 yields "olb_terr_0"
   * followed by i + 1, so index 2 gives "olb_terr_03". While both arrays have length 6, an index
   * valid in one is valid in the other, and the shared id sits at 5 in both. Adding an id to only
   * one of them breaks both of those matches.
   */
  public static String[] TerritoryHelpIDs =
            {
                 "olb_terr_01",
                 "olb_terr_02",
                 "olb_terr_03",
                 "olb_terr_04",
                 "olb_terr_05",
                 "olb_prev_nlt" 
            };
   
   /**
    * Ten entries: "olb_cs_01" through "olb_cs_09" at indices 0..8, then the shared "olb_prev_nlt"
    * at index 9. For i below 9 the suffix is i + 1, so index 8 is "olb_cs_09". The numbering
    * continues in CharsetHelpIDsEx at "olb_cs_10", so ids 01 through 12 are split across two
    * arrays. Reaching ids 10..12 means switching to the second array with index number - 10.
    */
   public static String[] CharsetHelpIDs =
            {
                 "olb_cs_01",
                 "olb_cs_02",
                 "olb_cs_03",
                 "olb_cs_04",
                 "olb_cs_05",
                 "olb_cs_06",
                 "olb_cs_07",
                 "olb_cs_08",
                 "olb_cs_09", 
                 "olb_prev_nlt"
            };
   
   /**
    * Three more charset help ids, "olb_cs_10" at index 0 through "olb_cs_12" at index 2, so index
    * i maps to number 10 + i. Unlike the five other help arrays, this one has no trailing
    * "olb_prev_nlt". Its length is 3, and its last element is an ordinary numbered id. Code that
    * takes the final element of every help array as the shared id would get "olb_cs_12" here.
    */
   public static String[] CharsetHelpIDsEx =
            {
                 "olb_cs_10",
                 "olb_cs_11",
                 "olb_cs_12"
            };
   /**
    * Nine entries: eight ids at indices 0..7, then the shared "olb_prev_nlt" at index 8. Index 0
    * is "olb_co81_01" and index 7 is "olb_co81_08". This array is two shorter than MultiCOHelpIDs,
    * which has 11 entries. An index taken from that array is valid here only up to 8, and indices
    * 9 and 10 throw ArrayIndexOutOfBoundsException. The shared id also sits at 8 here but at 10
    * there.
    */
   public static String[] MonoCOHelpIDs =
            {
                 "olb_co81_01",
                 "olb_co81_02",
                 "olb_ca81_01",
                 "olb_co81_04",
                 "olb_co81_05",
                 "olb_co81_06",
                 "olb_co81_07",
                 "olb_co81_08",
                 "olb_prev_nlt"
            };
   
   /**
    * Eleven entries: "olb_co82_01" through "olb_co82_10" at indices 0..9, then the shared
    * "olb_prev_nlt" at index 10. For i in 0..9 the suffix is i + 1 padded to two digits, so index
    * 8 gives "olb_co82_09" and index 9 gives "olb_co82_10". This is the longest of the help
    * arrays, so an index shared with MonoCOHelpIDs is valid in both only up to 8.
    */
   public static String[] MultiCOHelpIDs =
            {    
                 "olb_co82_01",
                 "olb_co82_02",
                 "olb_co82_03",
                 "olb_co82_04",
                 "olb_co82_05",
                 "olb_co82_06",
                 "olb_co82_07", 
                 "olb_co82_08",
                 "olb_co82_09",
                 "olb_co82_10",
                 "olb_prev_nlt"
            };
   
}
