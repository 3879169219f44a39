/*
 * Gathers several unrelated roles in one class, chosen by the kind passed to or set by each
 * constructor and stored in the untyped source and next fields. The byte-reading methods take data
 * from a wrapper held in next when present, and otherwise from source. nextBlock keeps the
 * previous block in next to reject repeated output. containsString walks a chain of matchers
 * linked through next. lookup runs a character table held in source against words held in next,
 * and the remaining methods test or apply parsed attributes.
 */
package app.io;

import app.ads.AdEventRouter;
import java.io.EOFException;
import java.net.URL;
import java.util.Arrays;

/**
 * A multi-purpose holder whose behavior depends on its kind: a backing data source,
 * entry checks, a string lookup table, and diagnostic formatting.
 */
public final class EntrySource implements DataSource{
	public Object source;
	public Object next;
	public final int kind;
	public EntrySource(int kind, Object source, Object next){
		this.kind=kind;
		this.source=source;
		this.next=next;
	}
	/**
	 * Puts a fresh matcher in front of prev, so containsString checks this matcher first and then
	 * every earlier one in the chain.
	 */
	public EntrySource(EntrySource prev){
		this.kind=10;
		this.source=new StringMatcher(true);
		this.next=prev;
	}
	public EntrySource(DataSource src){
		this.kind=1;
		this.source=src;
	}
	public EntrySource(URL url, String systemId){
		this.kind=4;
		if(systemId==null&&url==null){
			throw new IllegalArgumentException("Can not pass null for both systemId and url");
		}
		this.next=systemId;
		this.source=url;
	}
	public EntrySource(String[] encoded, char[] dfa){
		this.kind=2;
		this.next=encoded;
		this.source=dfa;
	}
	/**
	 * Any kind other than 7 builds the Base64 table, where next maps each ASCII character to its
	 * index: 'A' gives 0, '/' gives 63, and every other character gives -1.
	 */
	public EntrySource(int kind){
		this.kind=kind;
		switch(kind){
			case 7:
				break;
			default:
				// standard Base64 alphabet and its reverse lookup table
				source="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
				next=new int[128];
				Arrays.fill((int[])next, -1);
				for(int i=0; i<((char[])source).length; i++){
					char c=((char[])source)[i];
					if(c>=128){
						throw new IllegalArgumentException("invalid character in alphabet: "+c);
					}
					((int[])next)[c]=i;
				}
				break;
		}
	}

	public int read(byte[] b, int off, int len) {
		WrappedSource wrap=(WrappedSource)next;
		if(wrap!=null){
			return wrap.raw.reader.read(b, off, len);
		}
		return ((RawSource)source).reader.read(b, off, len);
	}

	@Override
	public int available() {
		return ((DataSource)source).available();
	}

	public void readFully(byte[] data, int off, int len) {
		// The off+len<0 test catches int overflow: off=1 with len=Integer.MAX_VALUE wraps negative
		// and would slip past the length check.
		if(off<0||len<0||off+len>data.length||off+len<0){
			throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > b.length!");
		}
		int rem=len;
		// Loops because a read may return fewer bytes than asked; with len=10, reads of 6 and 4
		// finish the range.
		while(rem>0){
			int n=read(data, off, rem);
			// A zero or negative read means the data ended before the range was filled, which is
			// reported as an EOFException.
			if(n<=0) throw sneakyThrow(new EOFException("Unexpected end of data in readFully"));
			off+=n;
			rem-=n;
		}
	}

	@Override
	public byte[] nextBlock() {
		synchronized(this){
			// On the first call next is empty, so one block is read just to seed the cache before
			// the block that is returned.
			if(next==null){
				next=((DataSource)source).nextBlock();
			}
			byte[] block=((DataSource)source).nextBlock();
			if(BlockUtil.equalBlocks(block, (byte[])next)){
				throw sneakyThrow(ErrorHolder.error=new EntropyException("Duplicate block detected in EntropySource output", null));
			}
			byte[] cache=(byte[])next;
			// Copies the new block into the cache instead of replacing the reference, so the cache
			// array stays the one the next comparison uses.
			System.arraycopy(block, 0, cache, 0, cache.length);
			return block;
		}
	}

	public int readUnsignedShort() {
		WrappedSource wrap=(WrappedSource)next;
		short value;
		if(wrap!=null){
			short raw=wrap.raw.readUnsignedShort();
			// the wrapped source delivers the value with its bytes swapped
			value=(short)(((raw&0xff00)>>8|(raw&0xff)<<8)&0xffff);
		}else{
			value=((RawSource)source).readUnsignedShort();
		}
		return value&0xffff;
	}

	public long readUnsignedInt() {
		WrappedSource wrap=(WrappedSource)next;
		// The final mask widens the int to long without sign extension, so 0xFFFFFFFF comes back
		// as 4294967295.
		return (wrap!=null?Bits.toUnsignedInt(wrap.raw.readUnsignedInt()):((RawSource)source).readUnsignedInt())&0xffffffffL;
	}

	public boolean containsString(String str){
		EntrySource src=this;
		while(src!=null){
			if(((StringMatcher)src.source).matches(str)){
				return true;
			}
			src=(EntrySource)src.next;
		}
		return false;
	}

	@Override
	public String toString() {
		return switch(kind){
			case 2 -> {
				String[] arr=(String[])next;
				StringBuilder sb=new StringBuilder((arr.length<<3)+16);
				for(int i=0, len=arr.length; i<len; i++){
					if(i>0) sb.append(", ");
					sb.append(arr[i]);
				}
				yield sb.toString();
			}
			case 4 -> {
				// Caches the URL's external form in next, so later calls return the same string
				// without rebuilding it.
				if(((String)next)==null){
					next=((URL)source).toExternalForm();
				}
				yield(String)next;
			}
			default -> super.toString();
		};
	}

	public boolean apply(ParseContext pc){
		switch(kind){
			// Copies the Name attribute onto the router and always succeeds.
			case 8:
				String group=((AttributeMap)pc.attributes).get("Name");
				((AdEventRouter)next).target=group;
				return true;
			default:
				ContentHandlerState nas=(ContentHandlerState)next;
				boolean processed;
				try{
					// Any exception from processing or handling is logged and turned into false,
					// so callers see failure only through the return value.
					processed=ContentProcessor.process(pc, nas);
				}catch(Exception ex){
					Log2.log(ex);
					return false;
				}
				AttributeMap attrs=(AttributeMap)pc.attributes;
				if(!processed){
					return false;
				}
				try{
					// Hands only the single next attribute to the handler, and only when one
					// remains.
					if(attrs.hasNext()){
						ContentProcessor.handle(attrs.next(), pc, nas);
					}
					return true;
				}catch(Exception ex){
					Log2.log(ex);
					return false;
				}
		}
	}

	public boolean matchesEntry(ParseContext pc){
		switch(kind){
			// Kind 8 compares source exactly with the LCID attribute, while other kinds compare it
			// with Name and ignore case.
			case 8:
				String name=((AttributeMap)pc.attributes).get("LCID");
				return ((String)source).equals(name);
			default:
				String file=((AttributeMap)pc.attributes).get("Name");
				return ((String)source).equalsIgnoreCase(file);
		}
	}

	public String lookup(String key){
		String[] words=(String[])next;
		char[] array=(char[])source;
		if(array!=null){
			int state=0;
			int i=0, length=key.length();
			// The table stores each state as a transition count followed by (character, target)
			// pairs starting at state+1. At state 0 with 3 transitions, the pairs sit at 1..6.
			while(i!=length){
				int base=state+1;
				int transitions=array[state];
				char need=key.charAt(i++);
				found:{
					if(transitions>=7){
						// many transitions: binary search over the sorted (char, target) pairs
						int low=0, high=transitions-1;
						while(low<=high){
							int mid=(low+high)>>1, pivot=base+(mid<<1);
							int comp=array[pivot]-need;
							if(comp>0){
								high=mid-1;
							}else if(comp<0){
								low=mid+1;
							}else{
								state=array[pivot+1];
								break found;
							}
						}
						return null;
					}
					// With fewer than 7 transitions, the first two pairs are checked directly and
					// the rest are scanned in order from base+4.
					if(array[base]==need){
						state=array[base+1];
					}else if(array[base+2]==need){
						state=array[base+3];
					}else{
						int stop=base+(transitions<<1);
						for(int p=base+4; p<stop; p+=2){
							if(array[p]==need){
								state=array[p+1];
								break found;
							}
						}
						return null;
					}
				}
				// states from 57344 on point at a single word; the rest of the key is compared directly
				if(state>=57344){
					String match=words[state-57344];
					if(match.length()!=key.length()){
						return null;
					}
					for(; i<length; i++){
						if(match.charAt(i)!=key.charAt(i)){
							return null;
						}
					}
					return match;
				}
			}
			// Once the key is used up, a first-pair character of 0 marks a state that ends a word,
			// and the word's index comes from that pair's target.
			if(array[state+1]==0){
				return words[array[state+2]-57344];
			}
			return null;
		}
		// Without a table, only the first word is compared, as an exact match.
		String match=words[0];
		if(match.equals(key)){
			return match;
		}
		return null;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
