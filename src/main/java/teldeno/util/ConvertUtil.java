/*
 * Static helpers that coerce loosely typed cell values into Integer, Long, Double, Number, String
 * or Date. Each getX(line, index) fetches the cell through getObject and then delegates to the
 * matching getAsX. A null value, an unsupported type or an unparsable string yields null. Numeric
 * and date strings are parsed with java.text formats in the default locale unless a format or
 * pattern is given; Long uses its own parser.
 */
package teldeno.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 转换工具类.
 * 
 * 只提供几种基本常用的转换，更深入的类型转换，请采用GeneralCellConverter.
 * 
 * @see GeneralCellConverter
 * 
 */
public class ConvertUtil {

    /**
     * 得到line[index]的值
     * 
     * @param line
     * @param index
     * @return
     */
    public static Object getObject(Object[] line, int index) {
        // A null row or an index at or past the end yields null, so short rows read as missing
        // trailing cells.
        if (line == null || line.length <= index) {
            return null;
        }

        return line[index];
    }

    public static Integer getAsInteger(Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof Number) {
            // intValue truncates fractions, so 3.9 gives 3, and values outside int range wrap.
            return ((Number) obj).intValue();
        }else if (obj instanceof String) {
            //TO BE NOTIFIED: 这里存在一点风险
            Number n=getAsNumber(obj);
            // Goes through the default-locale NumberFormat, which stops at the first unreadable
            // character, so "12abc" gives 12 and "1.5" is truncated to 1.
            return n==null?null:n.intValue();
        }

        return null;
    }

    public static Double getAsDouble(Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        } else if (obj instanceof String) {
            Number n=getAsNumber(obj);
            return n==null?null:n.doubleValue();
        }

        return null;
    }
    
    /**
     * A null format falls back to the default-locale number format. With DecimalFormat the result
     * is a Long for whole numbers and a Double otherwise.
     */
    public static Number getAsNumber(Object obj, NumberFormat format) {
        if (obj == null) {
            return null;
        } else if (obj instanceof Number) {
            return (Number) obj;
        } else if (obj instanceof String) {
            NumberFormat theFormat = format;
            if (format == null) {
                theFormat = DecimalFormat.getNumberInstance();
            }
            try {
                // parse(String) fails only when no number can be read from the start of the
                // string; trailing text is ignored.
                return theFormat.parse((String) obj);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }

    public static Number getAsNumber(Object obj, String pattern) {
        if(pattern!=null) {
            // A non-null pattern builds a DecimalFormat, and an invalid pattern throws
            // IllegalArgumentException from its constructor.
            return getAsNumber(obj,new DecimalFormat(pattern));
        }else {
            return getAsNumber(obj,DecimalFormat.getNumberInstance());
        }
    }
    
    public static Number getAsNumber(Object obj) {
        return getAsNumber(obj, NumberFormat.getNumberInstance());
    }
    
    public static Long getAsLong(Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof Number) {
            return ((Number) obj).longValue();
        } else if (obj instanceof String) {
            // Unlike getAsNumber, this accepts only an optional sign and digits, so grouping
            // separators, decimals or spaces give null.
            try {
                //TO BE NOTIFIED: 这里存在一点风险,应充分考虑目标字符串所匹配的格式
                return new Long((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    
    public static String getAsString(Object obj) {
        if (obj == null) {
            return null;
        }
        
        if(obj instanceof String) {
            return (String) obj;
        }else {
            return obj.toString();
        }

    }
    
    /**
     * Date and Calendar values pass through. Strings are parsed with the given format, or with the
     * default-locale default date style when it is null. As with numbers, trailing text after a
     * complete date is ignored.
     */
    public static Date getAsDate(Object obj, DateFormat format) {
        if (obj == null) {
            return null;
        } else if (obj instanceof Date) {
            return (Date) obj;
        } else if (obj instanceof Calendar) {
            return ((Calendar) obj).getTime();
        } else if (obj instanceof String) {
            DateFormat theFormat = null;
            if (format == null) {
                theFormat = DateFormat.getDateInstance();
            }else {
                theFormat=format;
            }
            try {
                return theFormat.parse((String) obj);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }
    
    public static Date getAsDate(Object obj, String pattern) {
        return getAsDate(obj,new SimpleDateFormat(pattern));
    }
    
    public static Date getAsDate(Object obj) {
        return getAsDate(obj, DateFormat.getDateInstance());
    }
    
    public static Integer getInteger(Object[] line, int index) {
        return getAsInteger(getObject(line,index));
    }
    
    public static Double getDouble(Object[] line, int index) {
        return getAsDouble(getObject(line,index));
    }
    
    public static Long getLong(Object[] line, int index) {
        return getAsLong(getObject(line, index));
    }
    
    public static Number getNumber(Object[] line, int index) {
        return getAsNumber(getObject(line,index));
    }
    
    public static Number getNumber(Object[] line, int index,NumberFormat format) {
        return getAsNumber(getObject(line,index),format);
    }
    
    public static Number getNumber(Object[] line, int index,String pattern) {
        return getAsNumber(getObject(line,index),pattern);
    }
    

    public static String getString(Object[] line, int index) {
        return getAsString(getObject(line,index));
    }
    
    public static Date getDate(Object[] line,int index,DateFormat format) {
        return getAsDate(getObject(line,index), format);
    }
    
    public static Date getDate(Object[] line,int index) {
        return getAsDate(getObject(line,index));
    }
    
    public static Date getDate(Object[] line,int index,String pattern) {
        return getAsDate(getObject(line,index), pattern);
    }
    

    /**
     * Demo printing a number parsed from text with grouping and a currency suffix, and a date
     * parsed from a date-time string, both in the default locale.
     */
    public static void main(String[] args) {
        System.out.println(getNumber(new Object[]{"-16,100.00元"}, 0));
        System.out.println(getDate(new Object[]{"2008-07-03 15:33:20"}, 0));
    }

}
