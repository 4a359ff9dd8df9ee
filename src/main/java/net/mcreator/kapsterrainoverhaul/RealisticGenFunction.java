/*
 * Computes a terrain density for each block position. The scaled x and z are offset by a
 * low-frequency warp. Climate fields are sampled at the warped point, and they pick one Morphology
 * whose height formula gives a ground height. That height is blended with a smoother surface using
 * a slope weight, carved by river channels, roughened by fine noise, and returned as ground height
 * minus y. The three record parameters are read through CODEC, each with a default, and the
 * methods share no mutable state.
 */
package net.mcreator.kapsterrainoverhaul;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * RealisticGenFunction — terrain density function.
 *
 * Noise pipeline:
 *   1. Domain warp  (FBM-driven vector)
 *   2. Climate      (continentalness, erosion, humidity, temperature on warped coords)
 *   3. Height eval  (morphology-specific)
 *
 * The morphology is chosen from temperature, continentalness, erosion and humidity,
 * with a few rare types picked by a low-frequency noise value.
 */
public record RealisticGenFunction(double scale, double heightFactor, double warpStrength)
        implements DensityFunction{

/**
 * Missing keys fall back to 1.0, 8000 and 120; heightFactor affects only the HIMALAYAN_MASSIF
 * height.
 */
public static final MapCodec<RealisticGenFunction> CODEC=RecordCodecBuilder.mapCodec(i->i.group(
        Codec.DOUBLE.fieldOf("scale").orElse(1.0).forGetter(RealisticGenFunction::scale),
        Codec.DOUBLE.fieldOf("height_factor").orElse(8000.0).forGetter(RealisticGenFunction::heightFactor),
        Codec.DOUBLE.fieldOf("warp_strength").orElse(120.0).forGetter(RealisticGenFunction::warpStrength)
        ).apply(i,RealisticGenFunction::new));

// ─── Constants ────────────────────────────────────────────────────────────
private static final double SEA_LEVEL_Y=64.0;
/**
 * The metre figures below are divided by this to give blocks, so HIMALAYA_BASE is about 593.4,
 * HIMALAYA_PEAK about 1099.3 and OCEAN_TRENCH about -1112.5.
 */
private static final double METERS_PER_BLOCK=8.5;
private static final double HIMALAYA_BASE=5044/METERS_PER_BLOCK;
private static final double HIMALAYA_PEAK=9344/METERS_PER_BLOCK;
private static final double OCEAN_TRENCH=-9456/METERS_PER_BLOCK;

// ─── Morphology enum (24 entries) ─────────────────────────────────────────
public enum Morphology{
/**
 * computeHeightRaw switches over every constant with no default, so any new constant needs its own
 * case there before the code compiles.
 */
HIMALAYAN_MASSIF,
ANDEAN_RIDGE,
CONTINENTAL_PLAINS,
DEEP_OCEAN_TRENCH,
TROPICAL_JUNGLE,
FERTILE_VALLEY,
ARID_BADLANDS,
NORDIC_TAIGA,
STEPPE_PLATEAU,
VOLCANO,
ARCTIC_SHELF,
METEOR_CRATER,
BASALTIC_RIFT,
MANGROVE_DELTA,
CRYSTAL_FOREST,
SUNKEN_CENOTE,
MYCOLOGICAL_SWAMP,
PETRIFIED_DREAR,
OBSIDIAN_PEAK,
FLOATING_ISLANDS,
GLACIAL_EXPANSE,
KARST_PILLARS,
SINKHOLE_FIELDS,
MAGNETIC_DESERT
}

// ─── Core evaluation ──────────────────────────────────────────────────────
@Override
public double compute(FunctionContext ctx){
    // Only x and z are scaled, and y stays in blocks, so density keeps block units; scale 0.5
    // makes every horizontal feature twice as wide.
    double x = ctx.blockX() * scale;
    double y = ctx.blockY();
    double z = ctx.blockZ() * scale;

    // ── Layer 1: primary domain warp ──────────────────────────────────────
    double warpX=FastMathNoise.fbm(x*0.000008+3.7,z*0.000008+1.9,4)*warpStrength*8.0;
    // Different offsets sample the field at separate places for the two axes; with the default
    // warpStrength of 120 each offset is the fbm value times 960 blocks.
    double warpZ=FastMathNoise.fbm(x*0.000008+9.1,z*0.000008+6.3,4)*warpStrength*8.0;
    double wx=x+warpX,wz=z+warpZ;

    // ── Layer 2: climate noise on warped coords ───────────────────────────
    double continentalness=FastMathNoise.warpedFbm(wx*0.000025,wz*0.000025,60.0,6);
    double erosion        =FastMathNoise.fbm(wx*0.00008, wz*0.00008,  5);
    double humidity       =FastMathNoise.fbm(wx*0.00003, wz*0.00003,  4);
    // Latitude uses the unwarped z and is mirrored around z=0; at z=180000 it reaches 1, and with
    // zero humidity and noise the temperature is 1-1.4 = -0.4 before clamping to [-1, 1].
    double latitude       =Math.abs(z)/180_000.0;

    // Temperature
    double temperature=Math.max(-1.0,Math.min(1.0,
            1.0-latitude*1.4+humidity*0.25+FastMathNoise.noise(wx*0.00002,wz*0.00002)*0.15));

    // The selector receives the warped coordinates, so its rare-type noise is warped too.
    Morphology morph=selectMorphology(temperature,continentalness,erosion,humidity,wx,wz);

    // ── Layer 3: height evaluation ────────────────────────────────────────
    double groundHeight=computeHeightRaw(morph,wx,wz,continentalness,erosion,humidity);

    // Finite-difference slope for erosion weight
    double hRight = computeHeightRaw(morph,wx+1,wz,continentalness,erosion,humidity);
    // Both slope samples reuse the morphology and climate values from the centre point and move
    // only one block east or south, so each compute call evaluates the height formula three times.
    double hUp    = computeHeightRaw(morph,wx,wz+1,continentalness,erosion,humidity);
    // ew weights the later blend: at ew=1 the height is unchanged, and at ew=0 it becomes fbm*12
    // plus 64*0.05 = 3.2.
    double ew     = FastMathNoise.erosionWeight(groundHeight,hRight,hUp,18.0);

    // Hydraulic smoothing on low-slope areas
    groundHeight = groundHeight*ew + FastMathNoise.fbm(wx*0.001,wz*0.001,3)*(1-ew)*12.0
                 + SEA_LEVEL_Y*(1-ew)*0.05;  // river beds

    // River channels carved outside mountains and oceans
    if(!isHighElevation(morph)&&!isOcean(morph)){
        // A cell value under 0.05 lowers ground linearly, so rc=0 cuts 22 blocks, rc=0.025 cuts 11
        // and rc=0.05 cuts nothing.
        double rc=FastMathNoise.voronoi(wx*0.00008,wz*0.00008,1.0);
        if(rc<0.05) groundHeight-=(0.05-rc)/0.05*22.0;
    }

    groundHeight += FastMathNoise.fbm(wx*0.04,wz*0.04,4)*3.5;

    // Positive density means below the surface; for ground 70 at y=65 it is 5 before the sine term
    // of amplitude 0.3 is added.
    double density=groundHeight-y;
    // Y-axis oscillation for overhangs
    density+=Math.sin(y*0.22)*0.3;
    // Above y=190 the noise amplitude grows by 0.04 per block, so at y=240 the noise is multiplied
    // by 2.
    if(y>190) density+=FastMathNoise.noise(wx*0.06,wz*0.06)*((y-190)*0.04);
    return density;
}

// ─── Height evaluator (no state — safe to call from both slope samples) ───
private double computeHeightRaw(Morphology m,double x,double z,double cont,double erosion,double hum){
    return switch(m){
        case HIMALAYAN_MASSIF->{
            // The selector picks this type only when cont > 0.65, so elev is at least 593.4 + 0.65
            // * 505.9 ≈ 922.
            double elev=HIMALAYA_BASE+cont*(HIMALAYA_PEAK-HIMALAYA_BASE);
            double ridges=FastMathNoise.ridgedMultifractal(x*0.0009,z*0.0009,9);
            double glac=FastMathNoise.fbm(x*0.003,z*0.003,5)*18.0;
            // With the default heightFactor each unit of ridges adds 96 blocks.
            yield elev+ridges*heightFactor*0.012-glac;
        }
        case ANDEAN_RIDGE->{
            // Ridged spine
            double spine=FastMathNoise.ridgedMultifractal(x*0.0004,z*0.0004,7);
            yield 314+spine*180+FastMathNoise.fbm(x*0.001,z*0.001,4)*25.0-hum*30.0;
        }
        case CONTINENTAL_PLAINS->{
            yield 66+cont*40+FastMathNoise.fbm(x*0.00015,z*0.00015,6)*28.0;
        }
        case DEEP_OCEAN_TRENCH->{
            yield OCEAN_TRENCH+cont*60+FastMathNoise.ridgedMultifractal(x*0.0005,z*0.0005,5)*40.0;
        }
        case TROPICAL_JUNGLE->{
            yield 76+FastMathNoise.warpedFbm(x*0.0006,z*0.0006,40,5)*65;
        }
        case FERTILE_VALLEY->{
            yield 59+FastMathNoise.fbm(x*0.0003,z*0.0003,4)*14+hum*8;
        }
        case ARID_BADLANDS->{
            // Mesa: stepped terrain via floor quantisation
            double mesa=94+cont*60;
            double bands=FastMathNoise.fbm(x*0.0012,z*0.0012,5)*80;
            // Flooring snaps bands to multiples of 8, so 21.3 becomes 16 and -3 becomes -8.
            yield mesa+Math.floor(bands/8)*8;
        }
        case NORDIC_TAIGA->{
            yield 79+FastMathNoise.fbm(x*0.0003,z*0.0003,5)*50+FastMathNoise.noise(x*0.005,z*0.005)*10;
        }
        case STEPPE_PLATEAU->{
            // Strongly quantised heights → visible plateau steps
            double raw=FastMathNoise.fbm(x*0.0003,z*0.0003,5)*60;
            // Steps are 6 blocks high, so raw 13 becomes 12.
            yield 124+Math.floor(raw/6)*6;
        }
        case VOLCANO->{
            // Cone with a crater dip near the peak. The remainder is floored so that negative
            // coordinates also lie in [0, 7000).
            double vx=((x%7000+7000)%7000)-3500,vz=((z%7000+7000)%7000)-3500;
            // The cone is centred in each 7000-block cell; x=-100 maps to 6900 and then to vx =
            // 3400.
            double dist=Math.sqrt(vx*vx+vz*vz);
            double cone=Math.max(0,2200-dist)*1.4;
            // Above 1700 the excess is subtracted 1.6 times, so the centre value 3080 drops to
            // 872, forming the crater; the 1700 rim lies at dist ≈ 985.7.
            if(cone>1700) cone-=(cone-1700)*1.6;
            yield 144+cone*0.08+FastMathNoise.ridgedMultifractal(x*0.004,z*0.004,5)*cone*0.1;
        }
        case ARCTIC_SHELF->{
            yield 58+FastMathNoise.fbm(x*0.0002,z*0.0002,3)*12;
        }
        case METEOR_CRATER->{
            // Flooring places each crater centre mid-cell on a 12000-block grid for negative
            // coordinates too.
            double g=12000,cx=Math.floor(x/g)*g+g/2,cz=Math.floor(z/g)*g+g/2;
            double dist=Math.sqrt((x-cx)*(x-cx)+(z-cz)*(z-cz)),r=900;
            if(dist<r){
                double n=dist/r;
                // The bowl rises from 94 at n=0 to 294 at n=1; a central peak adds up to 55 for
                // n<0.1, and the rim term adds 40 at n=0.93 and about 5.7 at n=0.87.
                yield 94+Math.pow(n,2.5)*200+(n<0.1?(1-n/0.1)*55:0)+(n>0.87?(1-Math.abs(0.93-n)/0.07)*40:0);
            }
            yield 89+FastMathNoise.noise(x*0.01,z*0.01)*8;
        }
        case BASALTIC_RIFT->           {
            double v=FastMathNoise.fbm(x*0.0004,z*0.0004,4)*35;
            yield 34+v+Math.abs(Math.sin(x*0.5)*Math.cos(z*0.5))*12;
        }
        case MANGROVE_DELTA->           63+Math.sin(x*0.06)*Math.cos(z*0.06)*3;
        case CRYSTAL_FOREST->{
            double ground=89+FastMathNoise.fbm(x*0.001,z*0.001,3)*10;
            double spire=FastMathNoise.noise(x*0.14,z*0.14);
            // Spires start above 0.62, so a value of 0.72 adds 32 blocks.
            yield ground+(spire>0.62?(spire-0.62)*320:0);
        }
        case SUNKEN_CENOTE->{
            double base=109+FastMathNoise.noise(x*0.0003,z*0.0003)*20;
            // Cenotes sit at the middle of 3000-block cells with radius 200; dist 100 lowers the
            // base by 45.
            double dist=Math.sqrt(Math.pow(((x%3000+3000)%3000)-1500,2)+Math.pow(((z%3000+3000)%3000)-1500,2));
            yield base-(dist<200?(1-dist/200)*90:0);
        }
        case MYCOLOGICAL_SWAMP->        61+FastMathNoise.fbm(x*0.0004,z*0.0004,4)*10;
        case PETRIFIED_DREAR->          74+FastMathNoise.fbm(x*0.0006,z*0.0006,5)*30+FastMathNoise.ridgedMultifractal(x*0.003,z*0.003,3)*20;
        case OBSIDIAN_PEAK->            204+FastMathNoise.ridgedMultifractal(x*0.002,z*0.002,6)*90;
        case FLOATING_ISLANDS->         64+FastMathNoise.noise(x*0.01,z*0.01)*8;
        case GLACIAL_EXPANSE->{
            double ice=124+cont*120;
            double flow=FastMathNoise.ridgedMultifractal(x*0.0009,z*0.0009,4)*55;
            yield ice+flow-FastMathNoise.fbm(x*0.01,z*0.01,3)*8;
        }
        case KARST_PILLARS->{
            double base=94+FastMathNoise.fbm(x*0.0005,z*0.0005,4)*20;
            double spike=FastMathNoise.noise(x*0.18,z*0.18);
            // A spike value of 0.45 raises a pillar 90 blocks.
            yield base+(spike>0.35?(spike-0.35)*900:0);
        }
        case SINKHOLE_FIELDS->{
            double surf=84+FastMathNoise.fbm(x*0.0004,z*0.0004,4)*18;
            double hole=FastMathNoise.voronoi(x*0.002,z*0.002,1.0);
            // A cell value of 0.06 sinks the surface 22.5 blocks.
            yield surf-(hole<0.12?(0.12-hole)/0.12*45:0);
        }
        case MAGNETIC_DESERT->          68+FastMathNoise.warpedFbm(x*0.0008,z*0.0008,80,4)*40;
    };
}

// ─── Morphology selector ──────────────────────────────────────────────────
public static Morphology selectMorphology(double temp,double cont,double erosion,double hum,double x,double z){
    // Special rare overrides by low-frequency noise
    double r = FastMathNoise.noise(x*0.000025,z*0.000025);
    // The checks run in order and the first match wins, so the rare types override climate; the
    // 0.992 and 0.986 bands lie below the meteor threshold and do not overlap.
    if(r>0.9985)  return Morphology.METEOR_CRATER;
    if(r<-0.9975) return Morphology.VOLCANO;
    if(r>0.992&&r<0.994) return Morphology.CRYSTAL_FOREST;
    if(r>0.986&&r<0.988) return Morphology.FLOATING_ISLANDS;
    // Cenotes also need erosion above 0.65, so r alone is not enough.
    if(r>0.450&&r<0.452&&erosion>0.65) return Morphology.SUNKEN_CENOTE;

    // Ocean
    if(cont<-0.65) return cont<-0.85 ? Morphology.DEEP_OCEAN_TRENCH : Morphology.ARCTIC_SHELF;
    // High continentalness
    if(cont>0.65)  return r>0.3 ? Morphology.HIMALAYAN_MASSIF : Morphology.ANDEAN_RIDGE;

    // Temperature bands
    if(temp>0.80){
        // Reached only when -0.65 ≤ cont ≤ 0.65. Erosion extremes are tested before humidity, so
        // temp 0.9, erosion -0.5 and hum 0.1 give BASALTIC_RIFT, not MAGNETIC_DESERT.
        if(erosion<-0.45)  return Morphology.BASALTIC_RIFT;
        if(hum<0.15)       return Morphology.MAGNETIC_DESERT;
        if(erosion>0.55)   return Morphology.KARST_PILLARS;
        return Morphology.ARID_BADLANDS;
    }
    // This band covers temp in (0.60, 0.80]; exactly 0.80 lands here.
    if(temp>0.60){
        if(hum>0.55)       return Morphology.TROPICAL_JUNGLE;
        if(erosion>0.40)   return Morphology.SINKHOLE_FIELDS;
        return Morphology.FERTILE_VALLEY;
    }
    if(temp>0.35){
        if(hum>0.75)       return Morphology.MYCOLOGICAL_SWAMP;
        // Because cont > 0.65 has already returned, plateaus need cont in (0.30, 0.65].
        if(cont>0.30)      return Morphology.STEPPE_PLATEAU;
        return Morphology.CONTINENTAL_PLAINS;
    }
    // The last band before frozen terrain covers temp in (0.10, 0.35].
    if(temp>0.10){
        return erosion>0.50 ? Morphology.PETRIFIED_DREAR : Morphology.NORDIC_TAIGA;
    }
    // Frozen
    return cont>0.30 ? Morphology.GLACIAL_EXPANSE : Morphology.ARCTIC_SHELF;
}

/**
 * compute skips river carving for these types and for the ocean types below.
 */
public static boolean isHighElevation(Morphology m){
    return switch(m){
        case HIMALAYAN_MASSIF,ANDEAN_RIDGE,VOLCANO,OBSIDIAN_PEAK,KARST_PILLARS,GLACIAL_EXPANSE->true;
        default->false;
    };
}

public static boolean isOcean(Morphology m){
    return switch(m){
        case DEEP_OCEAN_TRENCH,ARCTIC_SHELF,MANGROVE_DELTA->true;
        default->false;
    };
}

// ─── DensityFunction boilerplate ─────────────────────────────────────────
@Override public void fillArray(double[] arr,DensityFunction.ContextProvider p){p.fillAllDirectly(arr,this);}
/**
 * The function holds no child density functions, so the visitor receives a fresh copy with the
 * same three parameters.
 */
@Override public DensityFunction mapAll(DensityFunction.Visitor v){return v.apply(new RealisticGenFunction(scale,heightFactor,warpStrength));}
/**
 * Both bounds come from the trench and peak constants with a 200-block margin: about -1312.5 and
 * 1299.3.
 */
@Override public double minValue(){return OCEAN_TRENCH-200;}
@Override public double maxValue(){return HIMALAYA_PEAK+200;}
@Override public KeyDispatchDataCodec<? extends DensityFunction> codec(){return KeyDispatchDataCodec.of(CODEC);}
}
