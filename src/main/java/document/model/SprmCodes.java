/*
 * Holds two static lookup tables filled once when the class loads, plus a mapping from SPRM
 * opcodes to kinds. toSprmKind accepts only its listed opcodes.
 */
package document.model;

import app.io.IntMap;
import app.io.StringUtils;

/**
 * Lookup tables and helpers for SPRM codes.
 */
public abstract class SprmCodes {

  public static final IntMap lcidMap = new IntMap();

  public static final IntMap sprmTypeMap = new IntMap();

  public static SprmCodes defaults;

  public IntMap fontCodes;

  static {
    lcidMap.put(0, 0);
    lcidMap.put(1, 1041);
    lcidMap.put(2, 2052);
    lcidMap.put(3, 1042);
    lcidMap.put(4, 1028);
    sprmTypeMap.put(0, 6);
    sprmTypeMap.put(65530, 3);
    sprmTypeMap.put(65531, 4);
    sprmTypeMap.put(65532, 7);
    sprmTypeMap.put(65533, 2);
    sprmTypeMap.put(65534, 1);
    sprmTypeMap.put(65535, 5);
  }

  /**
   * For example 0xD612 gives 0, 0xD671 gives 1 and 0xD672 gives 2. Any other opcode throws an
   * IllegalStateException whose message includes the value.
   */
  public static int toSprmKind(int opcode) {
    switch (opcode) {
      case 0xD609:
      case 0xD612:
      case 0xD670:
        return 0;

      case 0xD60C:
      case 0xD672:
        return 2;

      case 0xD616:
      case 0xD671:
        return 1;

      default:
        throw new IllegalStateException(StringUtils.format("Invalid SprmCode value {0}.", opcode));
    }
  }
}
