package document;

import T2.T_2;

import Z.B6;
import Z.C_2;
import Z.Ca;
import Z.D9;
import Z.DK;
import Z.E9;
import Z.Ep;
import Z.F_2;
import Z.Fc;
import Z.Fj;
import Z.G7;
import Z.Gj;
import Z.HK;
import Z.Ha;
import Z.J0_2;
import Z.J2_2;
import Z.JB;
import Z.JC;
import Z.Ja;
import Z.Kw;
import Z.Kz;
import Z.MB;
import Z.O2_2;
import Z.P2_2;
import Z.PH;
import Z.PJ;
import Z.Q2;
import Z.Qd;
import Z.RB;
import Z.RC;
import Z.Rd;
import Z.S6;
import Z.SC;
import Z.Se;
import Z.Sf;
import Z.Sn;
import Z.T1_2;
import Z.Th;
import Z.U7;
import Z.Uc;
import Z.Ui;
import Z.V1_2;
import Z.V7;
import Z.Vc;
import Z.Vd;
import Z.W_2;
import Z.Wd;
import Z.X8;
import Z.X_2;
import Z.Xd;
import Z.Xg;
import Z.YG;
import Z.Yd;
import Z.ZC;
import Z.Z_2;
import Z.aH;
import Z.ae;
import Z.b3_2;
import Z.b7;
import Z.bt;
import Z.c3_2;
import Z.c5;
import Z.c7;
import Z.cH;
import Z.cd;
import Z.cw;
import Z.dB;
import Z.dd;
import Z.fD;
import Z.g7;
import Z.g8;
import Z.ge;
import Z.h3_2;
import Z.hA;
import Z.he;
import Z.j2_2;
import Z.k6;
import Z.k8;
import Z.kD;
import Z.l4_2;
import Z.mC;
import Z.n3_2;
import Z.nD;
import Z.nx;
import Z.o7;
import Z.p7;
import Z.pa;
import Z.pt;
import Z.qH;
import Z.r7;
import Z.ri;
import Z.s6;
import Z.s7;
import Z.t7;
import Z.ti;
import Z.u2_2;
import Z.ui;
import Z.ut;
import Z.vp;
import Z.vt;
import Z.wi;
import Z.xi;
import Z.zt;

import app.io.Bm;
import app.io.C4_2;
import app.io.D0_2;
import app.io.Fm;
import app.io.Hl;
import app.io.Jm;
import app.io.L7;
import app.io.Le;
import app.io.Nl;
import app.io.Nm;
import app.io.Ph;
import app.io.Ql;
import app.io.Sl;
import app.io.V3_2;
import app.io.V5;
import app.io.Ve;
import app.io.Vl;
import app.io.W4;
import app.io.Wf;
import app.io.Yf;
import app.io.Yl;
import app.io.Zl;
import app.io.dj;
import app.io.e4_2;
import app.io.e6;
import app.io.f1_2;
import app.io.f4_2;
import app.io.ke;
import app.io.lm;
import app.io.ml;
import app.io.nl;
import app.io.nm;
import app.io.p4_2;
import app.io.p8;
import app.io.pl;
import app.io.rf;
import app.io.v2;
import app.io.v7;
import app.io.w0_2;
import app.io.z7;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.FormBody;

import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.apis.baidu.BdAiHumanService;
import stark.common.apis.baidu.BdAiImgService;
import stark.common.apis.baidu.BdAiOcrService;
import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class PrintTask implements J4.a_2, JB, mC, kD, nD, JC {

   public final int kind;
   public Object target;
   public Object extra;
   public Object aux;

   public PrintTask(int kind) {
      this.kind = kind;
   }

   public PrintTask(document.model.LayoutContext context) {
      this.kind = 0;
      this.target = context;
   }

   public static int valueAt(int index) {
      return index;
   }

   public document.model.TableStylePart lookup(int key) {
      return null;
   }

   public ArrayList getItems() {
      return new ArrayList();
   }

   public PrintTask(int kind, Object target, Object extra, Object aux) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.aux = aux;
   }

   public PrintTask(Object header, Object target, Serializable body, int kind) {
      this.kind = kind;
      this.aux = header;
      this.target = target;
      this.extra = body;
   }

   public PrintTask(String url, Map headers, byte[] body) {
      this.kind = 10;
      this.target = url;
      this.extra = body;
      this.aux = headers;
   }

   public int getFrameIndex() {
      return ((P2_2)this.target).I2().X0();
   }

   public double getSpacing1310() {
      return ((Integer)((RB)this.target).u(1310)).intValue() / 20.0;
   }

   public double getLeftInset() {
      return ((Integer)((RB)this.target).u(1160)).intValue() / 20.0;
   }

   public boolean hasLineType(int type) {
      ArrayList lines = ((o7)this.target).k.c;
      int size = lines.size();
      int index = 0;
      while(index < size) {
         Object item = lines.get(index);
         index++;
         E9 entry = (E9)item;
         if(entry.d.b == 2 && isValidLine(entry) && entry.d.getType() == type) {
            return true;
         }
      }
      return false;
   }

   public L7 getOutlineStyle() {
      return (L7)Kw.P((MB)this.target, 160);
   }

   public double getScale() {
      return ((hA)((RB)this.target).u(1650)).c / 20.0;
   }

   public int formatFieldPart(int pos, int maxRepeats, String format) {
      int length = countRepeats(pos, maxRepeats, format);
      Ui calendar = (Ui)this.extra;
      Jm dateTime = (Jm)this.target;
      char ch = format.charAt(pos);
      char code = ch == 'Y' || ch == 'D' || ch == 'S' ? Character.toLowerCase(ch) : ch;
      Zl culture = pl.h();
      int[] calendarIds = culture.e.e;
      int calendarCount = calendarIds.length;
      Bm[] calendars = new Bm[calendarCount];
      for(int i = 0; i < calendarCount; i++) {
         calendars[i] = Zl.b(calendarIds[i]);
      }
      int index = 0;
      Yl dateFormat;
      while(true) {
         dateFormat = null;
         if(index >= calendarCount) {
            // the culture does not use this calendar; fall back to the calendar's own culture
            if(calendar.b(code, length)) {
               culture = calendar.h();
            } else {
               culture = null;
            }
            break;
         }
         if(calendars[index].getClass() == calendar.c) {
            break;
         }
         index++;
      }
      if(culture != null) {
         dateFormat = culture.i();
         if(dateFormat.o.getClass() != calendar.c) {
            dateFormat = dateFormat.s();
            dateFormat.l((Bm)calendar.b);
         }
      }
      String text;
      if(dateFormat == null) {
         text = calendar.d(dateTime, code, length);
      } else {
         boolean hadDay = calendar.a;
         calendar.a = hadDay || code == 'd';
         StringBuilder pattern = new StringBuilder(length + 1);
         if(length == 1) {
            pattern.append('%');
         }
         Yf.G(code, length, pattern);
         calendar.e(dateTime, pattern, code, length, culture, format, pos);
         int lcid = culture.g();
         // these cultures need the day to pick the genitive month name
         boolean appendDay = (lcid == 1029 || lcid == 1032 || lcid == 1045 || lcid == 1049 || lcid == 1051
               || lcid == 1063 || lcid == 2073 || lcid == 1058 || lcid == 1059) && calendar.a && code == 'M';
         if(appendDay) {
            pattern.append("dd");
         }
         text = dateTime.k(pattern.toString(), dateFormat);
         if(appendDay) {
            text = text.substring(0, text.length() - 2);
         }
      }
      Yf.k(text, (StringBuilder)this.aux);
      return length;
   }

   public void setOutlineStyle(L7 value) {
      MB shape = (MB)this.target;
      shape.n(160, value);
      if(shape.b(500) != null) {
         shape.T(500);
      }

      if(shape.b(510) != null) {
         shape.T(510);
      }

      if(shape.b(520) != null) {
         shape.T(520);
      }
   }

   public int getValue380() {
      return (Integer)Kw.P((MB)this.target, 380);
   }

   public Object getOrCreateCache(int key) {
      RB shape = (RB)this.target;
      Object value = shape.H(key);
      if(value != null) {
         return value;
      }
      fD created = ((fD)bt.h.z(key)).V();
      shape.P(key, created);
      return created;
   }

   public int getValue340() {
      return (Integer)Kw.P((MB)this.target, 340);
   }

   public String getEraName(int length) {
      Jm dateTime = (Jm)this.target;
      if(length != 1) {
         if(length != 2) {
            if(length != 3) {
               return "";
            }
            Se era = dB.I1(dateTime);
            if(era != null) {
               return (String)era.b;
            }
            return "";
         }
         Se era = dB.I1(dateTime);
         if(era != null) {
            return (String)era.c_3;
         }
         return "";
      }
      Se era = dB.I1(dateTime);
      if(era != null) {
         return era.d;
      }
      return "";
   }

   public void setViewMode(int value) {
      this.setRawProperty(4118, value);
   }

   public int getValue390() {
      return (Integer)Kw.P((MB)this.target, 390);
   }

   public String repeatChar(int i) {
      return ke.e0('a', i);
   }

   public String getFontNameForText() {
      Class<J2_2> runClass = J2_2.class;
      MB shape = (MB)this.target;
      J2_2 run = (J2_2)(runClass.isInstance(shape)?shape:null);
      if(run != null && ke.g1(run.f)) {
         int firstChar = Gj.b(run.f.charAt(0));
         if(firstChar == 1) {
            return Th.P2(Kw.P((MB)this.target, 235), (n3_2)this.aux);
         }

         if(firstChar == 0) {
            Object hint = shape.b(400);
            if(hint != null && ((Integer)hint).intValue() == 1) {
               return Th.P2(Kw.P((MB)this.target, 235), (n3_2)this.aux);
            }
         }
      }

      return this.getFontName();
   }

   public String getYearText(int length) {
      return a0.ge.u(4, ((Jm)this.target).e(0));
   }

   public String getFontName() {
      return Th.P2(Kw.P((MB)this.target, 230), (n3_2)this.aux);
   }

   public void setRawProperty(int code, Object value) {
      ((Q2)this.target).p2(code, value);
   }

   public Se getOleInfo() {
      if((Se)this.extra == null && ke.a(this.getTypeName(), ut.g.a) && this.getLinkTarget() instanceof vt) {
         vt ole = (vt)this.getLinkTarget();
         this.extra = new Se();
         V3_2 storage = ole.b;
         zt nativeData;
         if(storage.d("\u0001Ole10Native") >= 0) {
            Sl nativeStream = storage.t("\u0001Ole10Native");
            Vl reader = new Vl(nativeStream, 1);
            nativeData = new zt(0);
            nativeData.b = reader.n(reader.l());
         } else {
            nativeData = null;
         }

         if(nativeData != null) {
            Hl codepage = Hl.d(1251);
            byte[] realData = (byte[])nativeData.b;
            Sl reader = new Sl(realData, true);
            try {
               Vl binReader = new Vl(reader, codepage, 1);
               try {
                  ((Se)this.extra).O0(binReader);
               } finally {
                  binReader.a.b();
               }
            } finally {
               reader.b();
            }
         }
      }

      return (Se)this.extra;
   }

   public Object getRawProperty(int code) {
      return ((Q2)this.target).x1(code);
   }

   public boolean isFlag1060() {
      return (Boolean)((RB)this.target).u(1060);
   }

   public SC resolveStyle(D9 style) {
      if(style.getType() == 0) {
         return null;
      } else if(style.b == 2) {
         return this.getStyleTable().d(style.getType());
      } else {
         w0_2 styles = this.getStyleTable().b;
         Object[] parts = new Object[]{style.getType(), style.b, style.c, style.d};
         return (RC)styles.c(ke.b("{0}-{1}-{2}-{3}", parts));
      }
   }

   @Override
   public Ql K() {
      return null;
   }

   public double getSize200() {
      return ((Integer)Kw.P((MB)this.target, 200)).intValue() / 2.0;
   }

   public void addStyleEntry(D9 value) {
      if(value.getType() != 0) {
         int mode = value.b;
         if(mode == 2) {
            switch(value.getType()) {
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
               if(this.getStyleTable().d(value.getType()) == null) {
                  this.getStyleTable().c(value.getType());
                  return;
               }
               break;
            default:
               break;
            }
         } else {
            w0_2 styles = this.getStyleTable().b;
            Object[] parts = new Object[]{value.getType(), value.b, value.c, value.d};
            if((RC)styles.c(ke.b("{0}-{1}-{2}-{3}", parts)) == null) {
               o7 theme = (o7)this.target;
               r7 entry = new r7(value, theme.a);
               this.getStyleTable().i(entry);
               ArrayList entryItems = entry.b;
               ArrayList matches = new ArrayList<>();
               ArrayList themes = theme.a(mode == 0);
               int size = themes.size();
               int index = 0;
               while(index < size) {
                  Object item = themes.get(index);
                  index++;
                  o7 candidate = (o7)item;
                  X8 source = candidate.a;
                  String name = value.c;
                  boolean typeMatches;
                  if(!ke.g1(name) || ke.a(name, source.b)) {
                     int matchingTypes = value.d;
                     if(matchingTypes == 0) {
                        typeMatches = true;
                     } else if(source.f.size() != 0) {
                        typeMatches = PH.F(matchingTypes, source.f.get(0).getType());
                     } else {
                        typeMatches = false;
                     }
                  } else {
                     typeMatches = false;
                  }

                  if(typeMatches) {
                     p7 composite = candidate.a.h.d(value.getType());
                     if(composite != null) {
                        Wf.m(matches, composite);
                     }
                  }
               }

               Wf.v(entryItems, matches);
            }
         }
      }
   }

   public String getTypeName() {
      return (String)this.getRawProperty(4113);
   }

   public double getFirstIndent() {
      return ((Integer)((RB)this.target).u(1150)).intValue() / 20.0;
   }

   public String formatDay(int length, int pos, String format) {
      int day = ((Jm)this.target).e(0);
      String formattedDay = Integer.toString(day);
      return length > 1 && day < 10?"0" + formattedDay:formattedDay;
   }

   public O2_2 getAttributes() {
      switch(this.kind) {
      case 13: {
         MB font = (MB)this.target;
         O2_2 attributes = (O2_2)font.b(370);
         if(attributes == null) {
            attributes = new O2_2(this, 370);
            font.n(370, attributes);
         }
         return attributes;
      }
      default: {
         RB paragraph = (RB)this.target;
         O2_2 attributes = (O2_2)paragraph.H(1460);
         if(attributes == null) {
            attributes = new O2_2(this, 1460);
            paragraph.P(1460, attributes);
         }
         return attributes;
      }
      }
   }

   public double getFontSize() {
      return ((Integer)Kw.P((MB)this.target, 190)).intValue() / 2.0;
   }

   public double getSize350() {
      return ((Integer)Kw.P((MB)this.target, 350)).intValue() / 2.0;
   }

   public void addGradientStop(D9 pos, float value) {
      SC range = this.resolveStyle(pos);
      if(pos.b == 2 && pos.getType() == 8) {
         return;
      }
      ArrayList stops = this.getStyleTable().c;
      s7 gradientStop = new s7();
      gradientStop.a = range;
      gradientStop.b = value;
      Wf.m(stops, gradientStop);
   }

   public String getDisplayName() {
      String result = (String)this.getRawProperty(4114);
      return !ke.g1(result) && this.getOleInfo() != null && (byte[])this.getOleInfo().b == null?(String)this.getOleInfo().c_3:result;
   }

   public void setLinkTarget(DK value) {
      if(value == null) {
         throw new NullPointerException("value");
      }
      this.setRawProperty(4112, value);
      this.extra = null;

      try {
         if(this.getOleData() != null) {
            cw blip = cw.B0(this.getOleData().b);
            if(blip != null) {
               this.setRawProperty(826, (blip.a & 0x40) != 0);
            }
         }
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public String getSourceText() {
      return (String)this.getRawProperty(4115);
   }

   public pt getBlipData() {
      Class<pt> blipClass = pt.class;
      DK blip = this.getLinkTarget();
      return (pt)(!blipClass.isInstance(blip)?null:blip);
   }

   public double getSpaceAfter() {
      return ((Integer)((RB)this.target).u(1220)).intValue() / 20.0;
   }

   public int getAlignmentIndex() {
      return (Integer)((RB)this.target).u(1510);
   }

   public double getSpaceBefore() {
      return ((Integer)((RB)this.target).u(1200)).intValue() / 20.0;
   }

   public int matchAmPm(String dateFormatSubstr, String[] amPmFormats, boolean isAmPmWordSize) {
      int matchLength = 0;
      String[] formats = amPmFormats;
      int formatCount = amPmFormats.length;

      String amPmName;
      for(int index = 0; index < formatCount; ++index) {
         amPmName = formats[index];
         if(ke.l0(5, dateFormatSubstr, amPmName)) {
            matchLength = amPmName.length();
            break;
         }
      }

      if(matchLength > 0) {
         amPmName = isAmPmWordSize?this.getAmPmText():((Jm)this.target).b("tt");
         Yf.k(amPmName, (StringBuilder)this.aux);
      }

      return matchLength;
   }

   public b3_2 getStyle() {
      switch(this.kind) {
      case 13: {
         Object charStyleId = ((MB)this.target).b(50);
         int styleId = (Integer)(charStyleId == null?Ep.m.z(50):charStyleId);
         return ((c3_2)this.extra).n(styleId, 10);
      }
      default: {
         c3_2 styles = (c3_2)this.extra;
         b3_2 style;
         if(styles == null) {
            style = null;
         } else {
            RB paragraph = (RB)this.target;
            int styleId;
            if(paragraph.R(0) != null) {
               styleId = paragraph.R(0);
            } else {
               Object paragraphStyleId = ((RB)this.target).H(1000);
               styleId = (Integer)(paragraphStyleId == null?bt.h.z(1000):paragraphStyleId);
            }
            style = styles.n(styleId, 0);
         }
         return style;
      }
      }
   }

   @Override
   public void W(g8 value) {
      if(!g8.class.isInstance(value)) {
         value = null;
      }
      if(value == null || value.D() != 5 && value.D() != 1 && value.D() != 3) {
         throw new IllegalStateException("Invalid fill type for this object.");
      }
      value.a = this;
      ((MB)this.target).n(830, value);
   }

   public boolean isSubscript() {
      return ((Integer)Kw.P((MB)this.target, 210)).intValue() == 2;
   }

   public h3_2 getTextFrame() {
      RB shape = (RB)this.target;
      h3_2 textFrame = (h3_2)shape.H(1140);
      if(textFrame == null) {
         textFrame = new h3_2();
         shape.P(1140, textFrame);
      }

      return textFrame;
   }

   public int getCharSpacingRaw() {
      return (Integer)Kw.P((MB)this.target, 140);
   }

   @Override
   public Object a(int index) {
      switch(this.kind) {
      case 13:
         return ((MB)this.target).Q(index);
      default:
         return ((RB)this.target).D(index);
      }
   }

   public boolean hasText() {
      return ke.g1(this.getDisplayName());
   }

   @Override
   public v2 b() {
      Kz context = (Kz)this.target;
      int partId = context.b;
      context.b = partId + 1;
      ml part = new ml();
      part.c = partId;
      f4_2 curFragment = new f4_2();
      curFragment.b = partId;
      ((e4_2)this.extra).c(curFragment);
      return part;
   }

   public boolean isAutoFit() {
      return ((Integer)((RB)this.target).u(1120)).intValue() != 0;
   }

   public void addEntry(int index, c7 value) {
      E9 entry = new E9();
      entry.d = new D9(index, 0, value.r.b, 0);
      Wf.m(((o7)this.target).o, entry);
   }

   @Override
   public Object c(int index) {
      switch(this.kind) {
      case 13:
         return ((MB)this.target).b(index);
      default:
         return ((RB)this.target).H(index);
      }
   }

   public void setColumnCount(int value) {
      Integer columnCount = value;
      ((RB)this.target).P(1020, columnCount);
   }

   public void addTrendlinePoints(long from, long to, Ca format) {
      Ja writer = (Ja)this.aux;
      v2 chartPart = writer.b(24);
      dj series = dj.l(from, to);
      series.c = Ha.x(format.d0(), null, writer.h.a(), 0);
      series.a = chartPart;
      Wf.m(chartPart.b, series);
   }

   @Override
   public void d(int index, Z.l_2 value) {
      switch(this.kind) {
      case 13:
         ((MB)this.target).n(index, value);
         return;
      default:
         ((RB)this.target).P(index, value);
         return;
      }
   }

   public void setBoldFlag(boolean value) {
      this.setFlag(60, value);
   }

   public void updateRuns(c7 series, boolean outline, HashMap map) {
      o7 targetTheme = (o7)map.get(series.r);
      o7 theme = (o7)this.target;
      ArrayList lineStyles = theme.k.c;
      int size = lineStyles.size();
      int firstType = 0;
      int index = 0;
      int secondType;
      while(true) {
         if(index >= size) {
            secondType = 0;
            break;
         }
         Object item = lineStyles.get(index);
         index++;
         E9 lineStyle = (E9)item;
         D9 key = lineStyle.d;
         boolean found;
         if(key.b == 0 && ke.a(key.c, series.r.b)) {
            switch(lineStyle.d.getType()) {
            case 9:
            case 19:
            case 24:
            case 61:
               found = outline;
               break;
            case 2:
            case 11:
            case 16:
            case 32:
               found = !outline;
               break;
            default:
               found = false;
            }
         } else {
            found = false;
         }

         if(!found || !isValidLine(lineStyle)) {
            continue;
         }
         if(firstType == 0) {
            firstType = lineStyle.d.getType();
            continue;
         }
         if(lineStyle.d.getType() != firstType) {
            secondType = lineStyle.d.getType();
            break;
         }
      }

      boolean addDefault;
      if(firstType == 0) {
         firstType = outline?19:32;
         ArrayList entries = theme.o;
         E9 entry = new E9();
         entry.d = new D9(outline?19:32, 0, series.r.b, 0);
         Wf.m(entries, entry);
         secondType = getDefaultType(outline);
         addDefault = true;
      } else if(secondType == 0) {
         boolean isSpecialType = firstType == 61 || firstType == 16;
         addDefault = !isSpecialType;
         if(!isSpecialType) {
            secondType = getDefaultType(outline);
         } else {
            secondType = outline?19:32;
            ArrayList entries = theme.o;
            E9 entry = new E9();
            entry.d = new D9(outline?19:32, 0, series.r.b, 0);
            Wf.m(entries, entry);
         }
      } else {
         addDefault = false;
      }

      if(outline) {
         Se lineFormat = series.t;
         lineFormat.a.a = firstType;
         ((b7)lineFormat.b).a = secondType;
      } else {
         Se lineFormat = series.u;
         lineFormat.a.a = firstType;
         ((b7)lineFormat.b).a = secondType;
      }

      series.g();
      if(addDefault && targetTheme.n.hasLineType(getDefaultType(outline))) {
         addDefault = false;
      } else {
         PrintTask lineTypes = targetTheme.n;
         int defaultType = getDefaultType(outline);
         ((p4_2)lineTypes.extra).i(defaultType, 0, false);
         ((p4_2)lineTypes.aux).i(defaultType, 0, false);
      }

      if(addDefault) {
         ArrayList entries = theme.o;
         E9 entry = new E9();
         int defaultType = getDefaultType(outline);
         entry.d = new D9(defaultType, 0, series.r.b, 0);
         entry.e = new D9(getDefaultType(outline));
         Wf.m(entries, entry);
      }
   }

   @Override
   public n3_2 e() {
      return (n3_2)this.aux;
   }

   public void setCharSpacing(double value) {
      RB shape = (RB)this.target;
      shape.w(1175);
      shape.P(1170, Integer.valueOf(Ve.T1(value)));
   }

   @Override
   public Nm f() {
      switch(this.kind) {
      case 13:
         return null;
      default:
         return bt.g;
      }
   }

   public void setFlag130(boolean value) {
      this.setFlag(130, value);
   }

   public void addStyleLink(D9 from, D9 to, float position, boolean enabled) {
      SC fromStyle = this.resolveStyle(from);
      SC toStyle = this.resolveStyle(to);
      ArrayList links = this.getStyleTable().d;
      t7 link = new t7();
      link.a = fromStyle;
      link.b = toStyle;
      link.c = position;
      link.d = enabled;
      Wf.m(links, link);
   }

   @Override
   public Object g(int index) {
      switch(this.kind) {
      case 13:
         return ((MB)this.target).Q(index);
      default:
         return ((RB)this.target).D(index);
      }
   }

   public void setItalicFlag(boolean value) {
      this.setFlag(70, value);
   }

   public void unlink() {
      P2_2 shape = (P2_2)this.target;
      if(shape.p == 0) {
         D0_2 linkedList = new D0_2();
         int chainId = shape.q;
         if(chainId <= 0) {
            chainId = shape.r;
         }

         Z.p enumerate = new Z.p(shape.c0(), 7);
         nx itemEnm = new nx(enumerate);

         while(itemEnm.hasNext()) {
            Q2 item = (P2_2)itemEnm.next();
            if(item.r == chainId || item.q == chainId) {
               int sequence = item.q <= 0?item.s:0;
               linkedList.a(sequence, item);
            }
         }

         int splitIndex;
         if(shape.q > 0) {
            splitIndex = 0;
         } else {
            splitIndex = shape.s;
         }

         if(linkedList.c > 1) {
            this.relinkRange(linkedList, 0, splitIndex);
            this.relinkRange(linkedList, splitIndex + 1, linkedList.c - 1);
            shape.i2(138);
            P2_2 nextLink = (P2_2)shape.J2();
            if(nextLink != null) {
               nextLink.P3().unlink();
            }
         }
         return;
      }
      shape.i2(138);
   }

   public void setLeftInset(double value) {
      RB shape = (RB)this.target;
      shape.w(1165);
      shape.P(1160, Integer.valueOf(Ve.T1(value)));
   }

   public void relinkRange(D0_2 list, int start, int end) {
      if(start == end) {
         Q2 single = list.h(start, null);
         single.q = 0;
         single.r = 0;
         single.s = 0;
         return;
      }
      j2_2 shape = (P2_2)this.target;
      X_2 doc = shape.c0();
      int textId = doc.k;
      doc.k = textId + 1;
      Q2 head = list.h(start, null);
      head.q = textId;
      head.r = 0;
      head.s = 0;
      if(!head.b1()) {
         head.Y0(new u2_2(shape.c0()));
      }

      for(int offset = 1; offset <= end - start; ++offset) {
         Q2 item = list.h(start + offset, null);
         item.q = 0;
         item.r = textId;
         item.s = offset;
      }
   }

   public void invalidate() {
      ((RB)this.target).J();
   }

   public void setScale(double value) {
      hA scaling = (hA)this.getOrCreateCache(1650);
      int scale = Ve.T1(value);
      scaling.j1();
      scaling.c = scale;
   }

   public void drawBackground(Sl docStream, V1_2 layout) {
      long objId = ((Fm)this.aux).a();
      if(objId == 0L && ((C4_2)this.target).b.size() == 0) {
         nl background = new nl(rf.e(0.0F, 0.0F), Ph.e(32.0F, 32.0F), W4.e(), null);
         v2 parentPart = (C4_2)this.target;
         background.a = parentPart;
         Wf.m(parentPart.b, background);
         objId = background.d;
      }

      C4_2 part = (C4_2)this.target;
      vp.d(part, objId, docStream, layout, ((X_2)this.extra).J1());
   }

   public Cipher createCipher() throws c, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException {
      u3.a_2 keyAlgorithm = (u3.a_2)this.target;
      T2.n algorithmName = keyAlgorithm.a;
      B3.c helper = (B3.c)this.aux;
      Cipher cipher = helper.a(algorithmName);
      T2.e_2 params = keyAlgorithm.b;
      T2.n algorithm = keyAlgorithm.a;
      String algorithmOid = algorithm.a;
      Key key = (Key)this.extra;
      if(params != null && !(params instanceof T_2)) {
         try {
            String parametersName = B3.c.b_3.get(algorithm);
            P3.a_2 provider = helper.a;
            AlgorithmParameters parameters;
            lookup: {
               if(parametersName != null) {
                  try {
                     parameters = provider.i(parametersName);
                     break lookup;
                  } catch (NoSuchAlgorithmException e) {
                  }
               }
               parameters = provider.i(algorithm.a);
            }
            HashSet knownAlgorithms = B3.a_2.a;
            try {
               C.b.j(parameters, params);
            } catch (IOException e) {
               throw new c("error encoding algorithm parameters.", e);
            }
            cipher.init(2, key, parameters);
         } catch (NoSuchAlgorithmException e) {
            if(!algorithmOid.equals(a_2.a.a) && !algorithmOid.equals(b.a) && !algorithmOid.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmOid.equals(b.b_3) && !algorithmOid.equals(b.c) && !algorithmOid.equals(b.d)) {
               throw e;
            }

            cipher.init(2, key, new IvParameterSpec(T2.o_2.w(params).z()));
         }
         return cipher;
      }
      if(!algorithmOid.equals(a_2.a.a) && !algorithmOid.equals(b.a) && !algorithmOid.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmOid.equals("1.2.840.113533.7.66.10")) {
         cipher.init(2, key);
         return cipher;
      }
      cipher.init(2, key, new IvParameterSpec(new byte[8]));
      return cipher;
   }

   public void setFontFamilies(String fontName) {
      rf.h(fontName, "value");
      rf.h(fontName, "value");
      Th asciiName = Th.O2(fontName);
      ((MB)this.target).n(230, asciiName);
      rf.h(fontName, "value");
      Th name270 = Th.O2(fontName);
      ((MB)this.target).n(270, name270);
      rf.h(fontName, "value");
      Th name235 = Th.O2(fontName);
      ((MB)this.target).n(235, name235);
      rf.h(fontName, "value");
      Th name240 = Th.O2(fontName);
      ((MB)this.target).n(240, name240);
   }

   public int getColumnCount() {
      return (Integer)((RB)this.target).u(1020);
   }

   public void linkTextBox(PrintTask next) {
      if(next == null) {
         this.unlink();
         return;
      }
      PrintTask source = this;
      PrintTask candidate = next;
      String error;
      while(true) {
         P2_2 sourceShape = (P2_2)source.target;
         error = "Invalid target textbox.";
         if(sourceShape == null) {
            break;
         }
         P2_2 targetShape = (P2_2)candidate.target;
         if(targetShape == null || sourceShape.L1() == targetShape.L1()) {
            break;
         }
         if(sourceShape.c0() == null || sourceShape.c0() != targetShape.c0()) {
            error = "Parent document of the linked textboxes must be the same.";
            break;
         }
         int sourceType = sourceShape.U1();
         if(sourceType != 202 && !sourceShape.b1() || targetShape.U1() != 202 && !targetShape.b1()) {
            error = "Please, make sure both shapes are able to store a text.";
            break;
         }
         String text = targetShape.i0();
         if(!ke.a(text, "") && !"\r".equals(text)) {
            error = "Target textbox must be empty.";
            break;
         }
         byte targetMarkup = targetShape.p;
         byte sourceMarkup = sourceShape.p;
         if(sourceMarkup != targetMarkup) {
            error = "Source and target textboxes must use the same markup language (DML/VML).";
            break;
         }
         PrintTask linked = (PrintTask)source.aux;
         findNext: {
            if(rf.J(source, linked) || !isNextLink((P2_2)source.target, (P2_2)linked.target)) {
               source.aux = null;
               Z.p shapes = new Z.p(sourceShape.c0(), 7);
               nx iterator = new nx(shapes);
               P2_2 shape;
               do {
                  if(!iterator.hasNext()) {
                     break findNext;
                  }
                  shape = (P2_2)iterator.next();
               } while(!isNextLink(sourceShape, shape));
               source.aux = shape.P3();
            }
         }
         if((PrintTask)source.aux != null) {
            error = "This textbox already has a link.";
            break;
         }
         PrintTask previous = (PrintTask)candidate.extra;
         findPrevious: {
            if(rf.J(previous, candidate) || !isNextLink((P2_2)previous.target, (P2_2)candidate.target)) {
               candidate.extra = null;
               Z.p shapes = new Z.p(targetShape.c0(), 7);
               nx iterator = new nx(shapes);
               P2_2 shape;
               do {
                  if(!iterator.hasNext()) {
                     break findPrevious;
                  }
                  shape = (P2_2)iterator.next();
               } while(!isNextLink(shape, targetShape));
               candidate.extra = shape.P3();
            }
         }
         if((PrintTask)candidate.extra != null) {
            error = "Target textbox must not be a part of another linked chain.";
            break;
         }
         if((((P2_2)source.target).Z(3) != null) == (targetShape.Z(3) != null)) {
            boolean sourceHasStory = ((P2_2)source.target).Z(4) != null;
            boolean targetHasStory = targetShape.Z(4) != null;
            if(sourceHasStory == targetHasStory) {
               if(sourceMarkup == 0) {
                  // VML textboxes also check the linked shapes that follow them
                  source = nextLinkOf(sourceShape);
                  candidate = nextLinkOf(targetShape);
                  if(source != null && candidate != null) {
                     continue;
                  }
               }
               error = "";
               break;
            }
         }
         error = "Different story types of textboxes.";
         break;
      }
      if(ke.g1(error)) {
         throw new IllegalArgumentException(error);
      }
      P2_2 sourceShape = (P2_2)this.target;
      byte markup = sourceShape.p;
      P2_2 targetShape = (P2_2)next.target;
      if(markup == 0) {
         int chainId = sourceShape.q;
         int parentChain = sourceShape.r;
         if(chainId > 0) {
            targetShape.r = chainId;
            targetShape.s = 1;
         } else if(parentChain > 0) {
            targetShape.r = parentChain;
            targetShape.s = sourceShape.s + 1;
         } else {
            X_2 doc = sourceShape.c0();
            int newId = doc.k;
            doc.k = newId + 1;
            sourceShape.q = newId;
            targetShape.r = newId;
            targetShape.s = 1;
         }
         targetShape.d1();
         PrintTask sourceNext = nextLinkOf(sourceShape);
         PrintTask targetNext = nextLinkOf(targetShape);
         if(sourceNext != null && targetNext != null) {
            sourceNext.linkTextBox(targetNext);
         }
         return;
      }
      sourceShape.E3(targetShape.L1());
   }

   public boolean isFlag120() {
      return Kw.M((MB)this.target, 120);
   }

   public void setSize200(double value) {
      Integer size = Ve.U1(value);
      ((MB)this.target).n(200, size);
   }

   public long[] sampleTrendline(f1_2 dataValues, pa trend) {
      int count = dataValues.b;
      long[] points = new long[count];
      boolean categoryAxis = trend.O2().a();

      for(int index = 0; index < count; ++index) {
         float catIndex = Float.intBitsToFloat(dataValues.d(index));
         if(categoryAxis) {
            int upper = (int)catIndex;
            int lower = upper - 1;
            float fraction = catIndex - upper;
            double mapped = trend.O2().c(lower).a();
            if(fraction > 0.0F) {
               mapped += (trend.O2().c(upper).a() - trend.O2().c(lower).a()) * fraction;
            }

            catIndex = (float)mapped;
         }

         double x = catIndex;
         double y = rf.s(dataValues.d(index));
         points[index] = ((ZC)this.extra).u(x, y, false);
      }

      return points;
   }

   public boolean isFlag4116() {
      return (Boolean)this.getRawProperty(4116);
   }

   public void setTypeName(String value) {
      rf.p(value, "value");
      this.setRawProperty(4113, value);
   }

   public DK getLinkTarget() {
      return (DK)this.getRawProperty(4112);
   }

   public boolean isSpecialFlag() {
      switch(this.kind) {
      case 13:
         return Kw.M((MB)this.target, 265);
      default:
         return (Boolean)((RB)this.target).u(1560);
      }
   }

   public void setFirstIndent(double value) {
      RB shape = (RB)this.target;
      shape.w(1155);
      shape.P(1150, Integer.valueOf(Ve.T1(value)));
   }

   public J0_2 getStyleTable() {
      return ((o7)this.target).a.h;
   }

   public boolean isBold() {
      return Kw.M((MB)this.target, 60);
   }

   public void setFontSize(double value) {
      Integer size = Ve.U1(value);
      ((MB)this.target).n(190, size);
   }

   public HK getCurrentItem() {
      if((HK)this.target == null) {
         c5 outline = (c5)this.extra;
         if(outline != null) {
            if(outline.a == null) {
               outline.a = new Z.p8();
            }

            int count = outline.a.b;
            n3_2 handles;
            HK current;
            if(count != 0 && (handles = (n3_2)this.aux) != null) {
               count--;
               current = handles.a(count);
            } else {
               current = null;
            }

            this.target = current;
         }
      }

      return (HK)this.target;
   }

   @Override
   public void onResult(boolean success, String msg, Object data) {
      switch(this.kind) {
      default: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.OcrListener callback = (stark.common.apis.OcrListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiOcrApi api = app.baidu.api.BdAiOcrApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            Observable<BdAiOcrBusinessLicenseRet> observable = ((BdAiOcrService)app.baidu.api.BdAiOcrApi.INSTANCE.getApiService()).identifyBusinessLicense(token, imgParam.build());
            app.baidu.api.OcrBusinessLicenseCallback responseObserver = new app.baidu.api.OcrBusinessLicenseCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 4: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.imgrecog.baidu.ImgRecogListener callback = (stark.common.apis.imgrecog.baidu.ImgRecogListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiImgApi api = app.baidu.api.BdAiImgApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            imgParam.add("baike_num", String.valueOf(1));
            Observable<BdAiImgRet<List<BdAiIcrDataRet>>> observable = ((BdAiImgService)app.baidu.api.BdAiImgApi.INSTANCE.getApiService()).identifyPlant(token, imgParam.build());
            app.baidu.api.ImgRecogCallback responseObserver = new app.baidu.api.ImgRecogCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 5: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.imgrecog.baidu.ImgRecogListener callback = (stark.common.apis.imgrecog.baidu.ImgRecogListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiImgApi api = app.baidu.api.BdAiImgApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            imgParam.add("baike_num", String.valueOf(1));
            Observable<BdAiImgRet<List<BdAiIcrDataRet>>> observable = ((BdAiImgService)app.baidu.api.BdAiImgApi.INSTANCE.getApiService()).identifyAnimal(token, imgParam.build());
            app.baidu.api.ImgRecogCallback responseObserver = new app.baidu.api.ImgRecogCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 6: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.imgrecog.baidu.ImgRecogListener callback = (stark.common.apis.imgrecog.baidu.ImgRecogListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiImgApi api = app.baidu.api.BdAiImgApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            imgParam.add("baike_num", String.valueOf(1));
            Observable<BdAiImgRet<List<BdAiCarIcrDataRet>>> observable = ((BdAiImgService)app.baidu.api.BdAiImgApi.INSTANCE.getApiService()).identifyCar(token, imgParam.build());
            app.baidu.api.ImgRecogCallback responseObserver = new app.baidu.api.ImgRecogCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 7: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.OcrListener callback = (stark.common.apis.OcrListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiOcrApi api = app.baidu.api.BdAiOcrApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            imgParam.add("id_card_side", "front");
            Observable<BdAiOcrIdCardRet> observable = ((BdAiOcrService)app.baidu.api.BdAiOcrApi.INSTANCE.getApiService()).identifyIdCard(token, imgParam.build());
            app.baidu.api.OcrIdCardCallback responseObserver = new app.baidu.api.OcrIdCardCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 8: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.OcrListener callback = (stark.common.apis.OcrListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiOcrApi api = app.baidu.api.BdAiOcrApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            String image = (String)this.aux;
            if(image.startsWith("http")) {
               imgParam.add("url", image);
            } else {
               imgParam.add("image", image);
            }

            Observable<BdAiImgRet<BdAiOcrBankCardRet>> observable = ((BdAiOcrService)app.baidu.api.BdAiOcrApi.INSTANCE.getApiService()).identifyBankCard(token, imgParam.build());
            app.baidu.api.ImgRecogPassCallback responseObserver = new app.baidu.api.ImgRecogPassCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 3: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         stark.common.apis.BdHumanSegListener callback = (stark.common.apis.BdHumanSegListener)this.target;
         if(empty) {
            callback.onResult(success, msg, null);
         } else {
            app.baidu.api.BdAiHumanApi api = app.baidu.api.BdAiHumanApi.INSTANCE;
            FormBody.Builder imgParam = new FormBody.Builder();
            imgParam.add("image", (String)this.aux);
            imgParam.add("type", "foreground");
            Observable<BdAiHmSegRet> observable = ((BdAiHumanService)app.baidu.api.BdAiHumanApi.INSTANCE.getApiService()).hmBodySeg(token, imgParam.build());
            app.baidu.api.HmSegResultCallback responseObserver = new app.baidu.api.HmSegResultCallback(callback);
            BaseApi.handleObservable((LifecycleOwner)this.extra, observable, responseObserver);
         }
         return;
      }
      case 2: {
         String token = (String)data;
         boolean empty = TextUtils.isEmpty(token);
         IReqRetCallback callback = (IReqRetCallback)this.target;
         if(empty) {
            if(callback != null) {
               callback.onResult(success, msg, null);
            }
         } else {
            ((BaseBdAiApiHelper)this.aux).getTokenMap().put((String)this.extra, token);
            if(callback != null) {
               callback.onResult(true, "", token);
            }
         }
         return;
      }
      }
   }

   public Z.l_2 getBorder() {
      MB shape = (MB)this.target;
      Z.l_2 border = (Z.l_2)shape.b(360);
      if(border == null) {
         border = new Z.l_2(this, 360);
         shape.n(360, border);
      }

      return border;
   }

   public void setSize350(double value) {
      Integer size = Ve.U1(value);
      ((MB)this.target).n(350, size);
   }

   public boolean isHorizontalBar() {
      Fc chart = (Fc)this.target;
      return chart.D() == 10 && chart.t().a.c(15).intValue() == 0;
   }

   public Z.n getAccessor() {
      if((Z.n)this.aux == null) {
         this.aux = new Z.n(this);
      }

      return (Z.n)this.aux;
   }

   public void setDisplayName(String value) {
      rf.p(value, "value");
      this.setRawProperty(4114, value);
   }

   public int getYearFieldLength() {
      return 4;
   }

   public u0.b createVerifier(u3.a_2 signatureAlgorithm, u3.a_2 digestAlgorithm) throws S3.c {
      u0.b names = (u0.b)this.aux;
      T2.n algorithm = signatureAlgorithm.a;
      HashMap digestNames = (HashMap)names.c;
      String digestName = (String)digestNames.get(algorithm);
      if(digestName == null) {
         digestName = algorithm.a;
      }
      T2.n algorithmId = signatureAlgorithm.a;
      boolean sameName = digestName.equals(algorithmId.a);
      HashMap encryptionNames = (HashMap)names.b_3;
      String algorithmOid = algorithmId.a;
      String signatureName;
      if(!sameName) {
         StringBuilder builder = new StringBuilder(digestName).append("with");
         String encryptionName = (String)encryptionNames.get(algorithmId);
         signatureName = builder.append(encryptionName != null?encryptionName:algorithmOid).toString();
      } else {
         StringBuilder builder = new StringBuilder();
         T2.n digestId = digestAlgorithm.a;
         String name = (String)digestNames.get(digestId);
         StringBuilder withBuilder = builder.append(name == null?digestId.a:name).append("with");
         String encryptionName = (String)encryptionNames.get(algorithmId);
         signatureName = withBuilder.append(encryptionName != null?encryptionName:algorithmOid).toString();
      }
      String normalizedName = n4.e_2.d(signatureName);
      T2.n signatureOid = (T2.n)S3.b.a.get(normalizedName);
      if(signatureOid == null) {
         throw new IllegalArgumentException("Unknown signature type requested: ".concat(normalizedName));
      }
      u3.a_2 resolved;
      if(S3.b.b_3.contains(signatureOid)) {
         resolved = new u3.a_2(signatureOid);
      } else {
         HashMap defaultParams = S3.b.c;
         resolved = defaultParams.containsKey(normalizedName)?new u3.a_2(signatureOid, (T2.e_2)defaultParams.get(normalizedName)):new u3.a_2(signatureOid, T_2.a);
      }
      u3.a_2 verifierAlgorithm = new u3.a_2(resolved.a, signatureAlgorithm.b);
      PrintTask owner = (PrintTask)this.target;
      Certificate certificate = (X509Certificate)owner.extra;
      P4.d factory = (P4.d)owner.aux;
      Signature signature;
      try {
         signature = ((U3.b)factory.b_3).e(verifierAlgorithm);
         signature.initVerify(certificate.getPublicKey());
      } catch (GeneralSecurityException e) {
         throw new S3.c("exception on setup: " + e, e);
      }
      Signature rawSignature = P4.d.g(factory, verifierAlgorithm, certificate.getPublicKey());
      return rawSignature != null?new U3.a_2(signature, rawSignature):new u0.b(signature);
   }

   public void setSpaceAfter(double value) {
      rf.u(value, 1584.0D, 1584.0D, true, "SpaceAfter");
      RB shape = (RB)this.target;
      shape.w(1225);
      shape.P(1220, Integer.valueOf(Ve.T1(value)));
   }

   public String getAmPmText() {
      return ((Jm)this.target).getHour() < 12?"上午":"下午";
   }

   public boolean isFlag170() {
      return Kw.M((MB)this.target, 170);
   }

   public void setSpaceBefore(double value) {
      rf.u(value, 1584.0D, 1584.0D, true, "SpaceBefore");
      RB shape = (RB)this.target;
      shape.w(1205);
      shape.P(1200, Integer.valueOf(Ve.T1(value)));
   }

   public String getWeekdayText() {
      Jm dateTime = (Jm)this.target;
      int weekday = dateTime.r();
      return dateTime.r() == 0?"日":a0.ge.U0(weekday);
   }

   // Reads a CHM file: header, directory chunks, LZX reset table, system data and table of contents.
   @Override
   public void t() {
      ti reader = new ti();
      reader.k = new HashMap<>();
      reader.l = new HashMap<>();
      Ql stream = (Ql)this.target;
      Vl input = new Vl(stream, 1);
      reader.h = input;
      reader.i = new Z_2((W_2)this.aux);
      reader.g = new V5();
      reader.j = new V5();
      reader.f = (F_2)this.extra;
      if(!"ITSF".equals(new String(input.g(4)))) {
         throw new IllegalStateException("Expected initial header start signature 'ITSF' here but got something else.");
      }
      int version = input.l();
      stream.j(stream.e() + 12L);
      int languageId = input.l();
      Hl encoding = Hl.d(65001);
      try {
         encoding = Hl.d(Zl.c(languageId).e().b);
      } catch (IllegalArgumentException | UnsupportedOperationException e) {
      }
      stream.j(stream.e() + 48L);
      long directoryOffset = input.j();
      long directoryLength = input.j();
      long contentOffset = (version & 0xffffffffL) >= 3L?input.j():directoryOffset + directoryLength;
      input.a.j(directoryOffset);
      reader.b = contentOffset;
      if(!"ITSP".equals(new String(input.g(4)))) {
         throw new IllegalStateException("Expected directory header start signature 'ITSP' here but got something else.");
      }
      Ql directory = input.a;
      directory.j(directory.e() + 12L);
      int chunkSize = input.l();
      directory.j(directory.e() + 12L);
      int chunkIndex = input.l();
      directory.j(directory.e() + 48L);
      HashMap entries = new HashMap<>();
      long chunksStart = input.a.e();
      while(chunkIndex >= 0) {
         long size = chunkSize & 0xffffffffL;
         long chunkStart = chunkIndex * size + chunksStart;
         Ql chunk = input.a;
         chunk.j(chunkStart);
         String signature = new String(input.g(4));
         if("PMGI".equals(signature)) {
            chunk.j(size - 4L + chunk.e());
         } else {
            if(!"PMGL".equals(signature)) {
               throw new IllegalStateException("Unknown chunk type.");
            }
            int freeSpace = input.l();
            chunk.j(chunk.e() + 8L);
            chunkIndex = input.l();
            long chunkEnd = chunkStart + size - freeSpace;
            while(chunk.e() < chunkEnd) {
               long nameLength = wi.a(input);
               if(nameLength > 2147483647L) {
                  throw new IllegalStateException("Directory entry has malformed data.");
               }
               byte[] nameBytes = input.n((int)nameLength);
               String name = ke.u0(Hl.d(65001).n(nameBytes));
               if(ke.l0(5, name, "/")) {
                  name = name.substring(1);
               }
               boolean compressed = wi.a(input) == 1L;
               long offset = wi.a(input);
               long length = wi.a(input);
               wi entry = new wi();
               entry.a = compressed;
               entry.b = offset;
               entry.c = length;
               if(ke.g1(name)) {
                  rf.r(entries, name, entry);
               }
            }
         }
      }
      Sf directoryMap = new Sf();
      directoryMap.a = entries;
      reader.c = directoryMap;
      wi resetTable = reader.e("::dataspace/storage/mscompressed/transform/{7fc28940-9d31-11d0-9b27-00a0c91e9c7c}/instancedata/resettable");
      wi content = reader.e("::dataspace/storage/mscompressed/content");
      wi controlData = reader.e("::dataspace/storage/mscompressed/controldata");
      ri resetInfo;
      if(resetTable != null && !resetTable.a && content != null && !content.a && controlData != null && !controlData.a) {
         byte[] tableBytes = reader.f(resetTable);
         long base = reader.b;
         Sl tableStream = new Sl(tableBytes, true);
         Vl tableReader = new Vl(tableStream, 1);
         tableStream.j(tableStream.e() + 4L);
         int blockCount = tableReader.l();
         tableStream.j(tableStream.e() + 4L);
         int tableOffset = tableReader.l();
         tableStream.j(tableStream.e() + 8L);
         long compressedLength = tableReader.j();
         long blockSize = tableReader.j();
         if(blockCount < 0 || tableOffset < 0 || tableOffset > tableBytes.length || blockCount > (tableBytes.length - tableOffset) / 8) {
            throw new IllegalStateException("Reset table has malformed data.");
         }
         tableStream.j(tableOffset);
         long[] blockOffsets = new long[blockCount + 1];
         int block = 0;
         long contentStart;
         while(true) {
            contentStart = content.b;
            if(block >= blockCount) {
               break;
            }
            blockOffsets[block] = tableReader.j() + (base + contentStart);
            block++;
         }
         blockOffsets[blockCount] = base + contentStart + compressedLength;
         resetInfo = new ri();
         resetInfo.a = blockSize;
         resetInfo.b = blockOffsets;
      } else {
         resetInfo = null;
      }
      if(resetInfo != null) {
         wi controlEntry = reader.e("::dataspace/storage/mscompressed/controldata");
         Fj control;
         if(controlEntry == null) {
            control = null;
         } else {
            byte[] controlBytes = reader.f(controlEntry);
            Sl controlStream = new Sl(controlBytes, true);
            Vl controlReader = new Vl(controlStream, 1);
            controlStream.j(controlStream.e() + 4L);
            if(!"LZXC".equals(new String(controlReader.g(4)))) {
               throw new IllegalStateException("Expected section compressed data start signature 'LZXC' here but got something else.");
            }
            int controlVersion = controlReader.l();
            int resetInterval = controlReader.l();
            int windowSizeValue = controlReader.l();
            int windowSize = controlVersion == 2?windowSizeValue * 32768:windowSizeValue;
            control = new Fj(6, (byte)0);
            control.b = resetInterval;
            control.c = windowSize;
         }
         if(control != null) {
            xi decompressor = new xi();
            decompressor.c = control.b;
            ui lzx = new ui();
            lzx.a = new int[104];
            lzx.b = new byte[84];
            lzx.c = new int[5408];
            lzx.d = new byte[720];
            lzx.e = new int[4596];
            lzx.f = new byte[314];
            lzx.g = new int[144];
            lzx.h = new byte[72];
            int windowSize = control.c;
            int bit = 1;
            int bits = 1;
            while(bit != 0 && (bit & 0xffffffffL & windowSize) == 0L) {
               bit <<= 1;
               bits++;
            }
            int windowBits = (bit == 0?0:bits) - 1;
            if(windowBits < 15 || windowBits > 21 || windowSize < 0 || windowSize > 1 << 21) {
               throw new IllegalStateException("Invalid window size.");
            }
            lzx.i = new byte[windowSize];
            lzx.n = ((windowBits == 20?42:windowBits == 21?50:windowBits << 1) << 3) + 256;
            lzx.a();
            decompressor.a = lzx;
            decompressor.b = resetInfo.a;
            decompressor.d = resetInfo.b;
            decompressor.e = input;
            reader.a = decompressor;
         }
      }
      wi systemEntry = reader.e("#system");
      String contentsFile;
      String defaultTopic;
      if(systemEntry != null) {
         byte[] system = reader.f(systemEntry);
         int pos = 4;
         contentsFile = null;
         defaultTopic = null;
         while(pos < system.length) {
            int dataStart = pos + 4;
            if(dataStart >= system.length) {
               break;
            }
            short code = Yf.c(pos, system);
            pos += 2;
            int length = Yf.c(pos, system);
            if(code != 0 && code != 2) {
               pos = length + dataStart;
               continue;
            }
            pos = dataStart + length;
            if(pos > system.length) {
               break;
            }
            if(length > 0) {
               length--;
               String value = ke.u0(encoding.c(dataStart, length, system));
               if(a0.ge.a0(value)) {
                  if(code == 0) {
                     contentsFile = value;
                  } else {
                     defaultTopic = value;
                  }
               }
            }
         }
      } else {
         defaultTopic = null;
         contentsFile = null;
      }
      String tocFile;
      if(!ke.g1(defaultTopic) || !ti.d(contentsFile)) {
         wi windowsEntry = reader.e("#windows");
         wi stringsEntry = reader.e("#strings");
         if(windowsEntry != null && stringsEntry != null) {
            byte[] windows = reader.f(windowsEntry);
            byte[] strings = reader.f(stringsEntry);
            int topicStart = Yf.b(112, windows);
            int topicEnd;
            for(topicEnd = topicStart; topicEnd < strings.length && strings[topicEnd] != 0; topicEnd++) {
            }
            String windowTopic = ke.u0(encoding.c(topicStart, topicEnd - topicStart, strings));
            int tocStart = Yf.b(104, windows);
            int tocEnd;
            for(tocEnd = tocStart; tocEnd < strings.length && strings[tocEnd] != 0; tocEnd++) {
            }
            tocFile = ke.u0(encoding.c(tocStart, tocEnd - tocStart, strings));
            if(!ke.g1(defaultTopic)) {
               defaultTopic = windowTopic;
            }
            if(ti.d(contentsFile)) {
               tocFile = contentsFile;
            }
         } else {
            tocFile = contentsFile;
         }
      } else {
         tocFile = contentsFile;
      }
      ArrayList topics = new ArrayList<>();
      if(ke.g1(defaultTopic)) {
         Wf.m(topics, defaultTopic);
      }
      if(ti.d(tocFile)) {
         ti.d(tocFile);
         wi tocEntry = reader.e(a0.ge.c1("", tocFile));
         if(tocEntry != null) {
            byte[] toc = reader.f(tocEntry);
            V5 visited = new V5(topics);
            String html = encoding.n(toc);
            Xg options = new Xg(2);
            Nl source = new Nl(html);
            Sn parsed;
            try {
               parsed = Sn.d(source, options, false);
            } finally {
               source.c();
            }
            Vd.p0(parsed.c, topics, visited);
         }
      }
      Z_2 importer = reader.i;
      W_2 doc = importer.a;
      String savedName = doc.R;
      T1_2 savedReader = doc.x;
      try {
         doc.R = "";
         doc.x = reader;
         reader.b(topics);
      } finally {
         W_2 restored = importer.a;
         restored.R = savedName;
         restored.x = savedReader;
      }
   }

   public void setFlag80(boolean value) {
      this.setFlag(80, value);
   }

   public String getWeekText() {
      return "w";
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 10:
         return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String)this.target, (Map)this.aux);
      default:
         return super.toString();
      }
   }

   public boolean isFlag180() {
      return Kw.M((MB)this.target, 180);
   }

   public void setStyle(b3_2 value) {
      switch(this.kind) {
      case 13: {
         if(value == null) {
            throw new NullPointerException("value");
         }

         c3_2 styles = (c3_2)this.extra;
         if(styles != null && value.i() != styles.a) {
            throw new IllegalArgumentException("This style belongs to a different document.");
         }

         if(value.getType() != 2) {
            throw new IllegalArgumentException("This style is not a character style.");
         }

         Integer id = value.d;
         ((MB)this.target).n(50, id);
         return;
      }
      default: {
         if(value == null) {
            throw new NullPointerException("value");
         }

         if(value.i() != ((c3_2)this.extra).a) {
            throw new IllegalArgumentException("This style belongs to a different document.");
         }

         if(value.getType() != 1) {
            throw new IllegalArgumentException("This style is not a paragraph style.");
         }

         Integer id = value.d;
         ((RB)this.target).P(1000, id);
         return;
      }
      }
   }

   public float getEffectiveFontSize() {
      double size = this.getFontSize();
      return (float)(this.isSubscript() || ((Integer)Kw.P((MB)this.target, 210)).intValue() == 1?size * 0.6200000047683716:size);
   }

   public double getCharSpacing() {
      return ((Integer)((RB)this.target).u(1170)).intValue() / 20.0;
   }

   public void setStyleByIndex(int index) {
      this.setStyle(((c3_2)this.extra).R(index));
   }

   public L7 getHighlightStyle() {
      return (L7)Kw.P((MB)this.target, 20);
   }

   @Override
   public boolean w() {
      return false;
   }

   public void setCharSpacingRaw(int value) {
      Integer spacing = value;
      ((MB)this.target).n(140, spacing);
   }

   public vt getOleData() {
      Class<vt> oleClass = vt.class;
      DK data = this.getLinkTarget();
      return (vt)(!oleClass.isInstance(data)?null:data);
   }

   public String getFontNameByKind(int index) {
      switch(index) {
      case 1:
         return Th.P2(Kw.P((MB)this.target, 235), (n3_2)this.aux);
      case 2:
         return Th.P2(Kw.P((MB)this.target, 270), (n3_2)this.aux);
      case 3:
         return this.getFontName();
      default:
         return Th.P2(Kw.P((MB)this.target, 240), (n3_2)this.aux);
      }
   }

   public void setVerticalAlignment(int value) {
      Integer alignment = value;
      ((MB)this.target).n(210, alignment);
   }

   public boolean isFlag130() {
      return Kw.M((MB)this.target, 130);
   }

   public void setFlag(int id, boolean flag) {
      PJ flagVal = PJ.d(flag);
      ((MB)this.target).n(id, flagVal);
   }

   public int getViewMode() {
      return (Integer)this.getRawProperty(4118);
   }

   public boolean isItalic() {
      return Kw.M((MB)this.target, 70);
   }

   public int getFontStyleBits() {
      int bits = this.isBold()?1:0;
      return this.isItalic()?bits | 2:bits;
   }

   public double getFrameWidth() {
      return ((aH)((RB)this.target).u(1430)).L2() / 20.0;
   }

   public static int countRepeats(int offset, int maxRepeats, String formatStr) {
      char first = formatStr.charAt(offset);
      int repeatCount = 1;
      int next = offset + 1;
      for(; repeatCount < maxRepeats && next < formatStr.length() && formatStr.charAt(next) == first; repeatCount++, next++) {
      }
      return repeatCount;
   }

   public static boolean isSimpleShape(Fc chart) {
      if(!chart.g() && !chart.E()) {
         int chartType = chart.D();
         if(chartType == 0 || chartType == 2 || chartType == 4 || chartType == 6 || chartType == 10 || chartType == 15) {
            return true;
         }
      }

      return false;
   }

   public static boolean isValidLine(E9 entry) {
      if(entry.d.b == 2 || entry.a != 1 || hasSpecialType(entry) || !Le.g0(entry.b, 0.0, 1e-10)) {
         int mode = entry.a;
         if(mode == 1 || mode == 0) {
            return true;
         }
      }
      return false;
   }

   public static boolean hasSpecialType(E9 entry) {
      return entry.e.getType() != 0;
   }

   public static int getDefaultType(boolean outline) {
      if(outline) {
         return 61;
      }
      return 16;
   }

   public static PrintTask createLineShape(Wd segment, ae drawItem) {
      l4_2 bounds = computeBounds(segment, drawItem, drawItem.d);
      V7 line = new V7();
      s6 path = new s6();
      line.a.add(path);
      double startY = bounds.e / 2.0;
      ge start = new ge(0.0, startY);
      path.a(new S6(start));
      double endX = bounds.d;
      double endY = bounds.e / 2.0;
      ge end = new ge(endX, endY);
      path.a(new g7(end));
      double left = bounds.f;
      float centerX = (float)(bounds.d / 2.0 + left) / 36000.0F;
      double top = bounds.g;
      long center = rf.e(centerX, (float)(bounds.e / 2.0 + top) / 36000.0F);
      double rotation = Ve.L1(segment.b());
      dd rot = new dd(rotation);
      Rd transform = new Rd(center, rot);
      return new PrintTask(26, line, bounds, transform);
   }

   public static PrintTask createArcShape(Wd segment, ae drawItem, boolean radial) {
      Yd arc = chooseArc(segment, drawItem.e, radial);
      l4_2 bounds = new l4_2();
      long center = arc.a;
      float centerX = Float.intBitsToFloat((int)center);
      float diameter = arc.b;
      float radius = diameter / 2.0F;
      bounds.f = Ve.R1(centerX - radius);
      bounds.g = Ve.R1(rf.s(center) - radius);
      double size = diameter;
      bounds.d = Ve.R1(size);
      bounds.e = Ve.R1(size);
      V7 shape = new V7();
      s6 path = new s6();
      shape.a.add(path);
      long startPoint = segment.a;
      double startX = Ve.R1(Float.intBitsToFloat((int)startPoint)) - bounds.f;
      double startY = Ve.R1(rf.s(startPoint)) - bounds.g;
      ge firstPt = new ge(startX, startY);
      path.a(new S6(firstPt));
      cd arcTo = new cd();
      double halfSize = size / 2.0;
      double radiusY = Ve.R1(halfSize);
      arcTo.d = new he(radiusY);
      double radiusX = Ve.R1(halfSize);
      arcTo.a = new he(radiusX);
      double startAngle = arc.c;
      double startAngleValue = Ve.L1(startAngle);
      arcTo.b = new PH(startAngleValue);
      double sweep = Le.k2(arc.d - arc.c);
      double sweepValue = Ve.L1(!arc.e?sweep - 6.283185307179586:sweep);
      arcTo.c = new PH(sweepValue);
      path.a(arcTo);
      double rotation = Ve.L1((startAngle + arc.d) / 2.0);
      dd rot = new dd(rotation);
      Rd transform = new Rd(center, rot);
      return new PrintTask(26, shape, bounds, transform);
   }

   public static PrintTask createCircularArrow(Wd segment, ae drawItem, boolean radial, Xd arrows) {
      Yd arc = chooseArc(segment, drawItem.e, radial);
      boolean hasEndArrow = arrows.c();
      float thickness = drawItem.d;
      float diameter = arc.b;
      long center = arc.a;
      boolean alternator = arc.e;
      double start = arc.c;
      double end = arc.d;
      if(!hasEndArrow && !arrows.b()) {
         float extendedWidth = 0.3F * thickness + diameter;
         l4_2 bounds = new l4_2();
         float centerX = Float.intBitsToFloat((int)center);
         float half = extendedWidth / 2.0F;
         bounds.f = Ve.R1(centerX - half);
         bounds.g = Ve.R1(rf.s(center) - half);
         double boxSize = extendedWidth;
         bounds.d = Ve.R1(boxSize);
         bounds.e = Ve.R1(boxSize);
         V7 shape = U7.o("blockArc");
         setAdjust(shape, "adj1", Ve.L1(alternator?start:end));
         setAdjust(shape, "adj2", Ve.L1(alternator?end:start));
         p8 scale = k6.a;
         setAdjust(shape, "adj3", thickness / extendedWidth * 0.6F * 100000.0);
         return new PrintTask(26, shape, bounds, new Qd(shape, bounds));
      }
      float arrowOffset = drawItem.g;
      float thicknessPart = 0.3F * thickness;
      float extendedWidth = thicknessPart + (diameter + arrowOffset);
      double sweepAngle = Math.asin(drawItem.f / diameter) * 2.0;
      l4_2 bounds = new l4_2();
      float centerX = Float.intBitsToFloat((int)center);
      float half = extendedWidth / 2.0F;
      bounds.f = Ve.R1(centerX - half);
      bounds.g = Ve.R1(rf.s(center) - half);
      double boxSize = extendedWidth;
      bounds.d = Ve.R1(boxSize);
      bounds.e = Ve.R1(boxSize);
      String name;
      double arrowEnd;
      if(arrows.c() && arrows.b()) {
         if(!alternator) {
            double swap = end;
            end = start;
            start = swap;
         }
         name = "leftRightCircularArrow";
         if(radial) {
            start -= sweepAngle;
            arrowEnd = end + sweepAngle;
         } else {
            start += sweepAngle;
            arrowEnd = end - sweepAngle;
         }
      } else if(arrows.c()) {
         if(!alternator) {
            arrowEnd = start - sweepAngle;
            name = "circularArrow";
            start = end;
         } else {
            arrowEnd = start + sweepAngle;
            start = end;
            name = "leftCircularArrow";
         }
      } else if(alternator) {
         arrowEnd = end - sweepAngle;
         name = "circularArrow";
      } else {
         arrowEnd = end + sweepAngle;
         name = "leftCircularArrow";
      }
      double startAdj = Le.k2(start);
      double endAdj = Le.k2(arrowEnd);
      V7 shape = U7.o(name);
      p8 scale = k6.a;
      setAdjust(shape, "adj1", thickness / extendedWidth * 0.6F * 100000.0);
      setAdjust(shape, "adj2", Ve.L1(sweepAngle));
      setAdjust(shape, "adj3", Ve.L1(endAdj));
      setAdjust(shape, "adj4", Ve.L1(startAdj));
      setAdjust(shape, "adj5", (arrowOffset - thicknessPart) / extendedWidth * 100000.0);
      return new PrintTask(26, shape, bounds, new Qd(shape, bounds));
   }

   public static l4_2 computeBounds(Wd segment, ae drawItem, float height) {
      float width = drawItem.a;
      float heightDiff = (segment.c - width) / 2.0F;
      float leftDiff = drawItem.b + heightDiff;
      float rightDiff = drawItem.c + heightDiff;
      long from = segment.a;
      long to = segment.b;
      long leftPoint = Le.w0(from, to, leftDiff);
      float length = segment.c;
      long rightPoint = Le.w0(from, to, length - rightDiff);
      float innerLength = length - leftDiff - rightDiff;
      l4_2 bounds = new l4_2();
      float leftX = Float.intBitsToFloat((int)leftPoint);
      bounds.f = Ve.R1((Float.intBitsToFloat((int)rightPoint) + leftX) / 2.0F - innerLength / 2.0F);
      float leftY = rf.s(leftPoint);
      bounds.g = Ve.R1((rf.s(rightPoint) + leftY) / 2.0F - height / 2.0F);
      bounds.d = Ve.R1(innerLength);
      bounds.e = Ve.R1(height);
      bounds.c = dd.c(Ve.L1(segment.b()));
      return bounds;
   }

   public static Yd chooseArc(Wd segment, float heightEmu, boolean radial) {
      boolean reverse;
      if(!radial?heightEmu > 0.0F:heightEmu < 0.0F) {
         reverse = true;
      } else {
         reverse = false;
      }
      float height;
      if(segment.c < Math.abs(heightEmu)) {
         height = Math.abs(heightEmu);
      } else {
         height = segment.c;
      }
      Yd first = new Yd(segment, height, true, reverse);
      Yd second = new Yd(segment, height, false, reverse);
      if(!radial ^ reverse ^ (Le.k2(first.d - first.c) < 3.141592653589793)) {
         return first;
      }
      return second;
   }

   public static ge toPoint(long spPacked, l4_2 bounds) {
      return new ge(Ve.R1(Float.intBitsToFloat((int)spPacked)) - bounds.f, Ve.R1(rf.s(spPacked)) - bounds.g);
   }

   public static String formatDateTime(int flags, int calendarType, Jm dateTime, String format) {
      Ui calendarFormatter;
      if(calendarType != 0) {
         if(calendarType != 1) {
            if(calendarType != 2) {
               if(calendarType != 3 && calendarType != 4) {
                  throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: calendarType");
               }
               calendarFormatter = new qH();
            } else {
               calendarFormatter = new cH(new nm());
            }
         } else {
            calendarFormatter = new YG(new lm());
         }
      } else {
         calendarFormatter = new qH();
      }
      PrintTask formatter;
      if(a0.ge.V0(flags, 17)) {
         formatter = new dB(dateTime, new qH());
      } else {
         formatter = new PrintTask(dateTime, calendarFormatter);
      }
      StringBuilder output = (StringBuilder)formatter.aux;
      output.setLength(0);
      int inQuotes = 0;
      int step;
      for(int pos = 0; pos < format.length(); pos += step) {
         char ch = format.charAt(pos);
         handled: {
            if(ch == '\'') {
               inQuotes ^= 1;
            } else if(inQuotes != 0) {
               output.append(ch);
            } else {
               String rest = format.substring(pos).toUpperCase();
               step = formatter.matchAmPm(rest, new String[]{"AM/PM", "PM/AM", "A/P", "P/A", "TT"}, false);
               if(step <= 0) {
                  step = formatter.matchAmPm(rest, new String[]{"JAM/JPM", "JPM/JAM", "AMPM", "PMAM"}, true);
               }
               if(step > 0) {
                  continue;
               }
               char code = format.charAt(pos);
               Jm value = (Jm)formatter.target;
               switch(code) {
               case 'A':
                  Yf.k(a0.ge.U0(value.e(3)), output);
                  break handled;
               case 'M':
               case 'Y':
               case 'y':
               case 'd':
               case 'D':
                  step = formatter.formatFieldPart(pos, 4, format);
                  continue;
               case 'O':
                  Yf.k(a0.ge.U0(value.e(2)), output);
                  break handled;
               case 'W':
                  Yf.k(formatter.getWeekdayText(), output);
                  break handled;
               case 'a':
                  step = countRepeats(pos, 3, format);
                  output.append(formatter.repeatChar(step));
                  continue;
               case 'w':
                  output.append(formatter.getWeekText());
                  break handled;
               case 'R': {
                  step = countRepeats(pos, 2, format);
                  String amPm = "下午";
                  int twelveHour = 12;
                  if(step > 1) {
                     if(((Jm)formatter.target).getHour() < 12) {
                        amPm = "上午";
                     }
                     output.append(amPm);
                  }
                  int hour = value.getHour();
                  String hourText;
                  if(step == 1) {
                     hourText = a0.ge.U0(hour);
                  } else {
                     int remainder = hour % 12;
                     if(remainder != 0) {
                        twelveHour = remainder;
                     }
                     hourText = Integer.toString(twelveHour);
                  }
                  Yf.k(hourText, output);
                  continue;
               }
               case 'S':
               case 'h':
               case 'm':
               case 's':
               case 'H':
                  step = formatter.formatFieldPart(pos, 2, format);
                  continue;
               case 'e':
                  step = countRepeats(pos, 2, format);
                  Yf.k(formatter.formatDay(step, pos, format), output);
                  continue;
               case 'g':
                  step = countRepeats(pos, 3, format);
                  Yf.k(formatter.getEraName(step), output);
                  continue;
               case 'n':
                  step = countRepeats(pos, 2, format);
                  Yf.k(dB.F1(step, pos, value, format), output);
                  continue;
               case 'r': {
                  step = countRepeats(pos, 2, format);
                  String amPm = "下午";
                  int twelveHour = 12;
                  if(step > 1) {
                     if(((Jm)formatter.target).getHour() < 12) {
                        amPm = "上午";
                     }
                     output.append(amPm);
                  }
                  int remainder = value.getHour() % 12;
                  if(remainder != 0) {
                     twelveHour = remainder;
                  }
                  Yf.k(a0.ge.U0(twelveHour), output);
                  continue;
               }
               case 'C':
                  Yf.k(a0.ge.U0((int)(value.u() / 10000000L % 60L)), output);
                  break handled;
               case 'E':
                  step = countRepeats(pos, formatter.getYearFieldLength(), format);
                  Yf.k(formatter.getYearText(step), output);
                  continue;
               case 'G':
                  step = countRepeats(pos, 2, format);
                  Yf.k(formatter.getEraName(step + 1), output);
                  continue;
               case 'I':
                  Yf.k(a0.ge.U0(value.getMinute()), output);
                  break handled;
               default:
                  output.append(code);
                  break handled;
               }
            }
         }
         step = 1;
      }
      return output.toString();
   }

   public static void setAdjust(V7 shape, String key, double value) {
      G7 guides = shape.b;
      guides.b(key, ke.b("val {0}", e6.f(value)), false);
   }

   public static void addTrendlines(Fc chart, ZC plotArea, Ja writer) {
      if(isSimpleShape(chart)) {
         PrintTask task = new PrintTask(23);
         task.target = chart;
         task.extra = plotArea;
         task.aux = writer;
         int seriesIndex = 0;
         while(true) {
            Fc taskChart = (Fc)task.target;
            if(seriesIndex >= taskChart.x().getCount()) {
               return;
            }
            C_2 series = taskChart.x().b(seriesIndex);
            if(series.n.size() != 0) {
               ArrayList trendlines = series.n;
               int count = trendlines.size();
               int index = 0;
               while(index < count) {
                  Object item = trendlines.get(index);
                  index++;
                  pa trendline = (pa)item;
                  if(trendline.L2()) {
                     int trendType = trendline.Y2();
                     switch(trendType) {
                     case 1: {
                        if(trendline.h == null) {
                           trendline.M2();
                        }
                        long[] points = task.sampleTrendline(trendline.h, trendline);
                        task.addTrendlinePoints(points[0], points[points.length - 1], trendline.P2());
                        continue;
                     }
                     case 3: {
                        // moving average over the given period
                        int period = trendline.c.a.c(7);
                        if(trendline.h == null) {
                           trendline.M2();
                        }
                        f1_2 data = trendline.h;
                        if(period >= data.b) {
                           continue;
                        }
                        if(data == null) {
                           trendline.M2();
                        }
                        long[] points = task.sampleTrendline(trendline.h, trendline);
                        if(taskChart.D() == 10) {
                           Vc barChart = (Vc)taskChart;
                           int seriesCount = barChart.x().getCount();
                           int categoryCount = barChart.F();
                           int gapWidth = barChart.H();
                           float barWidth = ((ZC)task.extra).a(seriesCount, categoryCount, gapWidth);
                           float groupWidth = seriesCount * barWidth;
                           int gap = barChart.H();
                           float barOffset = Uc.u(barChart.c().n(), seriesCount, seriesIndex, gap, barWidth);
                           z7 shift = new z7();
                           if(task.isHorizontalBar()) {
                              shift.d(0.0F, -(barWidth / 2.0F + (barOffset - groupWidth / 2.0F)));
                           } else {
                              shift.d(barWidth / 2.0F + (barOffset - groupWidth / 2.0F), 0.0F);
                           }
                           shift.F(points, points.length);
                        }
                        int averageCount = points.length - (period - 1);
                        long[] averages = new long[averageCount];
                        for(int first = 0; first < averageCount; first++) {
                           float x = 0.0F;
                           float y = 0.0F;
                           for(int offset = 0; offset < period; offset++) {
                              long point = points[first + offset];
                              x = task.isHorizontalBar()?Float.intBitsToFloat((int)point) + x:Float.intBitsToFloat((int)point);
                              y = task.isHorizontalBar()?rf.s(point):rf.s(point) + y;
                           }
                           if(task.isHorizontalBar()) {
                              x /= (float)period;
                           }
                           if(!task.isHorizontalBar()) {
                              y /= (float)period;
                           }
                           averages[first] = rf.e(x, y);
                        }
                        int segment = 0;
                        while(segment < averageCount - 1) {
                           long from = averages[segment];
                           segment++;
                           task.addTrendlinePoints(from, averages[segment], trendline.P2());
                        }
                        continue;
                     }
                     case 0:
                     case 2:
                     case 4:
                     case 5:
                        break;
                     default:
                        throw new IllegalArgumentException("Unexpected TrendlineType");
                     }
                     if(trendline.h == null) {
                        trendline.M2();
                     }
                     long[] points = task.sampleTrendline(trendline.h, trendline);
                     Ca format = trendline.P2();
                     long[] sorted = k8.t(points, true);
                     dj line = new dj();
                     ArrayList pathItems = line.b.a;
                     f1_2 pathData = new f1_2(sorted, true);
                     v7 curve = new v7(0);
                     curve.b = false;
                     curve.f(pathData);
                     Wf.m(pathItems, curve);
                     B6 style = format.d0();
                     Ja chartWriter = (Ja)task.aux;
                     line.c = Ha.x(style, null, chartWriter.h.a(), 0);
                     v2 chartPart = chartWriter.b(24);
                     line.a = chartPart;
                     Wf.m(chartPart.b, line);
                  }
               }
            }
            seriesIndex++;
         }
      }
   }

   public static boolean compareValues(long a, int rule, long b) {
      switch(rule) {
      case 0:
         return Float.intBitsToFloat((int)a) > Float.intBitsToFloat((int)b);
      case 1:
         return Float.intBitsToFloat((int)a) < Float.intBitsToFloat((int)b);
      case 2:
         return rf.s(a) > rf.s(b);
      case 3:
         return rf.s(a) < rf.s(b);
      default:
         throw new IllegalStateException();
      }
   }

   public static boolean isNextLink(P2_2 source, P2_2 next) {
      if(source.p == next.p && (source.c0() == null || source.c0() == next.c0())) {
         if(source.p == 0) {
            int chainId = source.q;
            int parentChain = source.r;
            if(chainId <= 0 && parentChain <= 0) {
               return false;
            }
            int expectedChain = chainId > 0?chainId:parentChain;
            int expectedSequence = chainId > 0?1:source.s + 1;
            if(next.r != expectedChain || next.s != expectedSequence) {
               return false;
            }
         } else if(source.N2() != next.L1()) {
            return false;
         }
         return true;
      }
      return false;
   }

   public static PrintTask nextLinkOf(P2_2 shape) {
      if(shape.J2() == null) {
         return null;
      }
      return ((P2_2)shape.J2()).P3();
   }

   public PrintTask(c5 outline, n3_2 outlineHandle) {
      this.kind = 21;
      this.extra = outline;
      this.aux = outlineHandle;
   }

   public PrintTask(RB index, c3_2 renderer) {
      this.kind = 15;
      this.target = index;
      this.extra = renderer;
   }

   public PrintTask(Jm sbCache, Ui formats) {
      this.kind = 28;
      this.aux = new StringBuilder();
      this.target = sbCache;
      this.extra = formats;
   }

   public PrintTask(MB shape, X_2 doc) {
      this.kind = 13;
      this.target = shape;
      if(doc != null) {
         this.extra = doc.p_3;
         this.aux = doc.K1();
         doc.J1();
      }
   }
}
