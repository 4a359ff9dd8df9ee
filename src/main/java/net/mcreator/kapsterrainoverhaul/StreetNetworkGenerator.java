package net.mcreator.kapsterrainoverhaul;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * StreetNetworkGenerator — road-gen surface pass.
 * 4 arterials (80 blocks each) with side branches, 7-wide strips, cobblestone borders, lanterns on junctions.
 */
public class StreetNetworkGenerator{

    private static final int ARTERIAL_COUNT   =4;
    private static final int ARTERIAL_LENGTH  =80;
    private static final int SECONDARY_SPACING=16;
    private static final int SECONDARY_LENGTH =40;
    private static final double DEVIATION_DEG =12.0;
    private static final int ROAD_WIDTH       =3;

    private final WorldGenLevel  level;
    private final RandomSource   rand;
    private final BlockPos       centre;
    private final List<BlockPos> paved=new ArrayList<>();

    public StreetNetworkGenerator(WorldGenLevel lvl,RandomSource rand,BlockPos centre){
        this.level=lvl; this.rand=rand; this.centre=centre;
    }

    /**
     * Arterials start 90° apart when there are four, each jittered by up to ±15°.
     */
    public void generate(){
        double step=360.0/ARTERIAL_COUNT;
        for(int i=0;i<ARTERIAL_COUNT;i++){
            double angle=step*i+rand.nextDouble()*30-15;
            buildRoad(centre,angle,ARTERIAL_LENGTH,true);
        }
    }

    /**
     * Branches are built with primary false, so recursion is never more than one level deep.
     */
    private void buildRoad(BlockPos start,double angleDeg,int length,boolean primary){
        double rad=Math.toRadians(angleDeg);
        double cx=start.getX(),cz=start.getZ();
        int nextBranch=SECONDARY_SPACING;
        // Entries before this index were paved by other roads; only those make a crossroad.
        int roadStart=paved.size();

        for(int step=0;step<length;step++){
            // The heading random-walks up to ±12° per step. angleDeg keeps the starting heading,
            // so branch angles are relative to it, not to the current direction.
            rad+=Math.toRadians((rand.nextDouble()*2-1)*DEVIATION_DEG);
            cx+=Math.cos(rad); cz+=Math.sin(rad);
            // Each step advances one block, so consecutive 7x7 strips overlap and the same
            // positions are added to paved again.
            int bx=(int)Math.round(cx),bz=(int)Math.round(cz);
            int by=getSurfaceY(bx,bz);

            paveStrip(bx,by,bz,roadStart);

            if(primary&&step==nextBranch){
                double branchAngle=angleDeg+(rand.nextBoolean()?85:-85)+rand.nextDouble()*10-5;
                buildRoad(new BlockPos(bx,by,bz),branchAngle,SECONDARY_LENGTH,false);
                // The first branch comes at step 16, then one every 16 to 23 steps, so an 80-step
                // arterial gets at most four.
                nextBranch+=SECONDARY_SPACING+rand.nextInt(8);
            }
        }
    }

    private void paveStrip(int cx,int cy,int cz,int roadStart){
        // ROAD_WIDTH is a half-width: -3..3 gives a 7x7 square whose outer ring is cobblestone.
        for(int dx=-ROAD_WIDTH;dx<=ROAD_WIDTH;dx++){
            for(int dz=-ROAD_WIDTH;dz<=ROAD_WIDTH;dz++){
                int x=cx+dx,z=cz+dz;
                int y=getSurfaceY(x,z);
                // Each change goes to clients without neighbour block updates. The road is level at
                // the strip centre's height cy.
                BlockPos roadPos=new BlockPos(x,cy,z);

                // Clear higher terrain above the road
                for(int fy=cy+1;fy<=y;fy++)
                    level.setBlock(new BlockPos(x,fy,z),Blocks.AIR.defaultBlockState(),Block.UPDATE_CLIENTS);

                // Fill lower terrain up to the road
                for(int fy=y+1;fy<cy;fy++)
                    level.setBlock(new BlockPos(x,fy,z),Blocks.COBBLESTONE.defaultBlockState(),Block.UPDATE_CLIENTS);

                boolean isEdge=Math.abs(dx)==ROAD_WIDTH||Math.abs(dz)==ROAD_WIDTH;
                level.setBlock(roadPos,isEdge?Blocks.COBBLESTONE.defaultBlockState():Blocks.GRAVEL.defaultBlockState(),Block.UPDATE_CLIENTS);
                paved.add(roadPos);

                // Lantern at crossroads
                if(isCrossroad(x,y,z,roadStart)&&dx==0&&dz==0)
                    level.setBlock(new BlockPos(x,y+1,z),Blocks.LANTERN.defaultBlockState(),Block.UPDATE_CLIENTS);
            }
        }
    }

    /**
     * Counts entries paved by other roads within one block on x and z, ignoring y. Duplicates
     * count, and the scan stops at six.
     */
    private boolean isCrossroad(int x,int y,int z,int roadStart){
        int hits=0;
        for(BlockPos p:paved.subList(0,roadStart)){
            if(Math.abs(p.getX()-x)<2&&Math.abs(p.getZ()-z)<2) hits++;
            if(hits>=6) return true;
        }
        return false;
    }

    private int getSurfaceY(int x,int z){
        // Scans from the world top, y=319, down to -63, skipping leaves and snow so the road sits on
        // the ground beneath them.
        for(int y=319;y>-64;y--){
            BlockState s=level.getBlockState(new BlockPos(x,y,z));
            if(s.isSolid()&&!s.is(Blocks.OAK_LEAVES)&&!s.is(Blocks.BIRCH_LEAVES)
             &&!s.is(Blocks.SPRUCE_LEAVES)&&!s.is(Blocks.JUNGLE_LEAVES)
             &&!s.is(Blocks.ACACIA_LEAVES)&&!s.is(Blocks.DARK_OAK_LEAVES)
             &&!s.is(Blocks.MANGROVE_LEAVES)&&!s.is(Blocks.CHERRY_LEAVES)
             &&!s.is(Blocks.SNOW))
                return y;
        }
        // Columns with no matching block in that range fall back to 64.
        return 64;
    }
}
