// Stand-in for the ad SDK's ad record: no ad server exists here, so it holds no ad.
package cn.zenvevan;

class AdData {
}
