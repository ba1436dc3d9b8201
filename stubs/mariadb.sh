#!/usr/bin/env bash
# Starts the private MariaDB server that the back end's stand-in (stubs.BackEnd) hands its SQL to:
# data under target/mariadb, port 13306 on 127.0.0.1, root without password. Does nothing when it
# already answers; else starts it and waits until it does. A server left running by a removed or
# cleaned checkout, whose data folder is gone, is shut down first. No part of the library.
set -eu
cd "$(dirname "$0")/.."
PATH="$PATH:/usr/sbin"
port=13306
dir="$PWD/target/mariadb"
client=(--no-defaults --protocol=tcp -h 127.0.0.1 -P "$port" -u root)

answers() {
  mariadb-admin "${client[@]}" ping >/dev/null 2>&1
}

if answers; then
  datadir="$(mariadb "${client[@]}" -N -e 'SELECT @@datadir')"
  [ -d "$datadir/mysql" ] && exit 0
  mariadb-admin "${client[@]}" shutdown
  while answers; do sleep 0.1; done
fi
if [ ! -d "$dir/data/mysql" ]; then
  mkdir -p "$dir"
  mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$dir/data" \
    --auth-root-authentication-method=normal >"$dir/install.log" 2>&1
fi
setsid mariadbd --no-defaults --user="$(id -un)" --datadir="$dir/data" --socket="$dir/sock" \
  --port="$port" --bind-address=127.0.0.1 </dev/null >"$dir/server.log" 2>&1 &
for _ in $(seq 300); do
  answers && exit 0
  sleep 0.1
done
echo "MariaDB did not answer on port $port; see $dir/server.log" >&2
exit 1
