package unnamed;

/**
 * Each field holds the number in its own name. The fields are not final, so any class can reassign
 * them, and a read sees the current value.
 */
public class TrackingEvent {

    public static int resCode116 = 116;
    public static int resCode198 = 198;
    public static int resCode117 = 117;
    public static int resCode202 = 202;
    public static int resCode118 = 118;
    public static int resCode205 = 205;
    public static int resCode119 = 119;
    public static int resCode206 = 206;
    public static int resCode121 = 121;
    public static int resCode207 = 207;
    public static int resCode122 = 122;
    public static int resCode208 = 208;
    public static int resCode123 = 123;
    public static int resCode209 = 209;
    public static int resCode124 = 124;
    public static int resCode210 = 210;
    public static int resCode125 = 125;
    public static int resCode216 = 216;
    public static int resCode138 = 138;
    public static int resCode217 = 217;
    public static int resCode142 = 142;
    public static int resCode218 = 218;
    public static int resCode143 = 143;
    public static int resCode219 = 219;
    public static int resCode144 = 144;
    public static int resCode220 = 220;
    public static int resCode145 = 145;
    public static int resCode221 = 221;
    public static int resCode146 = 146;
    public static int resCode222 = 222;
    public static int resCode147 = 147;
    public static int resCode234 = 234;
    public static int resCode148 = 148;
    public static int resCode149 = 149;
    public static int resCode150 = 150;
    public static int resCode151 = 151;
    public static int resCode152 = 152;
    public static int resCode153 = 153;
    public static int resCode154 = 154;
    public static int resCode155 = 155;
    public static int resCode156 = 156;
    public static int resCode157 = 157;

    public static int resCode91 = 91;
    public static int resCode158 = 158;
    public static int resCode85 = 85;
    public static int resCode159 = 159;
    public static int resCode86 = 86;
    public static int resCode160 = 160;
    public static int resCode88 = 88;
    public static int resCode161 = 161;
    public static int resCode89 = 89;
	public static int resCode162 = 162;
    public static int resCode90 = 90;
	public static int resCode163 = 163;
    public static int resCode84 = 84;
	public static int resCode164 = 164;
    public static int resCode94 = 94;
	public static int resCode165 = 165;
    public static int resCode98 = 98;
	public static int resCode166 = 166;
    public static int resCode99 = 99;
	public static int resCode167 = 167;
    public static int resCode100 = 100;
	public static int resCode168 = 168;
    public static int resCode101 = 101;
	public static int resCode169 = 169;
    public static int resCode102 = 102;
	public static int resCode171 = 171;
    public static int resCode189 = 189;
	public static int resCode172 = 172;
    public static int resCode190 = 190;
	public static int resCode173 = 173;
    public static int resCode191 = 191;
	public static int resCode175 = 175;
    public static int resCode199 = 199;
	public static int resCode181 = 181;
    public static int resCode203 = 203;
	public static int resCode184 = 184;
    public static int resCode212 = 212;
	public static int resCode185 = 185;
    public static int resCode213 = 213;
	public static int resCode186 = 186;
    public static int resCode107 = 107;
	public static int resCode192 = 192;
    public static int resCode108 = 108;
	public static int resCode193 = 193;
    public static int resCode112 = 112;
	public static int resCode194 = 194;
    public static int resCode113 = 113;
	public static int resCode195 = 195;
    public static int resCode114 = 114;
	public static int resCode196 = 196;
    public static int resCode115 = 115;
	public static int resCode197 = 197;

}
