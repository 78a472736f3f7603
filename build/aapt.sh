#!/usr/bin/env bash
# Unpacks the aars that Maven resolved (target/aars): classes into target/classes, res/ for aapt.
# Then one aapt call makes every R class and target/resources.ap_, the resource package Robolectric loads.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/classes $t/aar-res $t/generated-sources/r
res=(-S src/main/res)
pkgs=com.garlalix.base:com.garlalix.home:com.garlalix.blindbox:com.garlalix.step.lib
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-res/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects <id name="x"/> in values files
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    pkgs=$pkgs:$pkg
  fi
done
# Debian's framework-res predates the foreground service types health and specialUse: aapt gets the
# manifest without them (Robolectric reads src/main/AndroidManifest.xml itself).
sed -E 's# android:foregroundServiceType="[^"]*"##' src/main/AndroidManifest.xml > $t/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $t/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$pkgs"
